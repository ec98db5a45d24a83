package com.solvirel.tehui.ui.home;

import androidx.lifecycle.ViewModel;

/**
 * The Home tab's view model; HomeFragment keeps nothing in it yet.
 */
public class HomeViewModel extends ViewModel {
}
