package com.solvirel.tehui;

/**
 * Placeholder class for DataBinding compilation.
 */
public class DataBindingTriggerClass {
    // Intentionally empty
}
