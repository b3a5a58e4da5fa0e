package br.net.rallazo.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import br.net.rallazo.menu.DrawerNavigationListener;
import br.net.rallazo.tecnico.online1.R;

/**
 * A screen with the toolbar and the side menu (layouts toolbar and nav_view inside a DrawerLayout
 * with id drawer).
 */
public abstract class AdapterMenuActivity extends AppCompatActivity {

    protected DrawerLayout drawer;

    /**
     * Sets up the toolbar and the side menu; selectedViewId is the menu item of this screen.
     */
    protected void configurarMenu(int selectedViewId) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.abrir_menu, R.string.fechar_menu);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(new DrawerNavigationListener(this, drawer, selectedViewId));
    }
}
