/*
 * Sets up the launcher screen and ties its bottom bar and its action bar to one navigation
 * controller, found through the host fragment in activity_main. setContentView must run first,
 * because both the bar and the host are looked up in that layout.
 */
package com.solvirel.tehui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The launcher: a bottom bar with Home and Dashboard over the navigation host, Home shown first.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BottomNavigationView navView = findViewById(R.id.nav_view);
        // Both tabs are top-level destinations, so the action bar shows no up arrow on either.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home, R.id.navigation_dashboard).build();
        // This lookup needs the layout already set, since the controller belongs to the host
        // fragment inside it.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        // Selecting a bar item navigates to the destination with that menu item's id, and each
        // navigation marks the matching item as selected.
        NavigationUI.setupWithNavController(navView, navController);
    }
}
