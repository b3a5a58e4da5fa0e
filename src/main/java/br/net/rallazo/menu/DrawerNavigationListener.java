/*
 * Routes taps on the navigation drawer to the app's screens. Each branch compares the tapped
 * item's id with the id of the screen that owns this drawer, so picking the current screen starts
 * nothing; otherwise one private helper starts the matching activity from the stored context or
 * logs out. The drawer closes after every tap, whether or not an id matched, and the tap is always
 * reported as handled.
 */
package br.net.rallazo.menu;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import br.net.rallazo.Activity.Atendimento.CalendarioActivity;
import br.net.rallazo.Activity.Atendimento.ListOSActivity;
import br.net.rallazo.Activity.Extra.MessageActivity;
import br.net.rallazo.Activity.NextBoxesActivity;
import br.net.rallazo.Activity.StockActivity;
import br.net.rallazo.Activity.Teste.ConnectivityTestActivity;
import br.net.rallazo.Activity.Teste.SpeedTestActivity;
import br.net.rallazo.Util.Functions;
import br.net.rallazo.tecnico.online1.R;

import com.google.android.material.navigation.NavigationView;

public class DrawerNavigationListener implements NavigationView.OnNavigationItemSelectedListener {

    private final Context context;
    private final DrawerLayout drawer;
    /**
     * Menu id of the screen hosting this drawer; used only to skip reopening that same screen.
     */
    private final int selectedViewId;

    public DrawerNavigationListener(Context context, DrawerLayout drawer, int selectedViewId) {
            this.context = context;
            this.drawer = drawer;
            this.selectedViewId = selectedViewId;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Ids not covered by any branch fall through to the drawer-closing step without starting
        // anything.
        final int menuItemId = menuItem.getItemId();

        if (menuItemId == R.id.minhas_oss) {
            if (selectedViewId != R.id.minhas_oss) {
                openServiceOrders();
            }
        } else if (menuItemId == R.id.minhaagenda) {
            if (selectedViewId != R.id.minhaagenda) {
                openCalendar();
            }
        } else if (menuItemId == R.id.estoque) {
            if (selectedViewId != R.id.estoque) {
                openStock();
            }
        } else if (menuItemId == R.id.testeConectividade) {
            if (selectedViewId != R.id.testeConectividade) {
                openConnectivityTest();
            }
        } else if (menuItemId == R.id.testeVelocidade) {
            if (selectedViewId != R.id.testeVelocidade) {
                openSpeedTest();
            }
        } else if (menuItemId == R.id.caixasProximas) {
            if (selectedViewId != R.id.caixasProximas) {
                openNextBoxes();
            }
        } else if (menuItemId == com.google.android.material.R.id.message) {
            if (selectedViewId != com.google.android.material.R.id.message) {
                openMessages();
            }
        } else if (menuItemId == R.id.sair) {
            if (selectedViewId != R.id.sair){
                logout();
            }
        }

        // Runs after every branch, so the drawer closes even when the selected screen is already
        // open.
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the item as handled so the NavigationView treats it as selected.
        return true;
    }

    private void logout(){
        // Only a hint to the VM to collect garbage before the app-level logout routine runs.
        System.gc();
        Functions.LogoutApp(context);
    }

    private void openServiceOrders() {
        // Each helper starts a new activity on top of the current one; the hosting screen is not
        // finished here.
        context.startActivity(new Intent(context, ListOSActivity.class));
    }

    private void openCalendar() {
        context.startActivity(new Intent(context, CalendarioActivity.class));
    }

    private void openStock() {
        context.startActivity(new Intent(context, StockActivity.class));
    }

    private void openSpeedTest() {
        context.startActivity(new Intent(context, SpeedTestActivity.class));
    }

    private void openConnectivityTest() {
        context.startActivity(new Intent(context,ConnectivityTestActivity.class));
    }

    private void openNextBoxes() {
        context.startActivity(new Intent(context, NextBoxesActivity.class));
    }

    private void openMessages() {
        context.startActivity(new Intent(context, MessageActivity.class));
    }
}
