package com.solvirel.tehui.databinding;

/**
 * Binding type of fragment_home; its fragment inflates the layout itself and only ever clears
 * its field of this type.
 */
public class FragmentHomeBinding {
}
