/*
 * Checks the stock screen opened from the drawer. openStock waits until the equipment tab shows
 * only the default branch's items. The tests read the equipment and materials tabs through their
 * fragment singletons, filter them with the search field, and change the branch to load another
 * branch's stock.
 */
package br.net.rallazo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import br.net.rallazo.Activity.Atendimento.ListOSActivity;
import br.net.rallazo.Activity.TabPager.Estoque.ListEquipamentos;
import br.net.rallazo.Activity.TabPager.Estoque.ListMateriais;
import br.net.rallazo.AppTest;
import br.net.rallazo.tecnico.online1.R;

public class StockActivityTest extends AppTest {

    /** Logs in as joao, opens Stock from the drawer and waits for the default branch's equipment. */
    private StockActivity openStock() {
        ListOSActivity lista = login("joao", "1234", ListOSActivity.class);
        ((NavigationView) lista.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.estoque, 0);
        StockActivity stock = start(shadowOf(lista).getNextStartedActivity(), StockActivity.class);
        // 100101 belongs to the default branch and 100104 to another, so both checks are needed to
        // know the default branch has loaded.
        waitFor(() -> equipamentos().contains("100101") && !equipamentos().contains("100104"));
        return stock;
    }

    private static String equipamentos() {
        return texts(ListEquipamentos.getInstance().getView());
    }

    private static String materiais() {
        return texts(ListMateriais.getInstance().getView());
    }

    private static View search(View tab, String query) {
        ((EditText) tab.findViewById(R.id.pesquisador)).setText(query);
        // The main looper is idled so the filter triggered by the text change is applied before
        // the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        return tab;
    }

    @Test
    public void stockShowsTheDefaultBranchsEquipmentAndTheMaterials() {
        StockActivity stock = openStock();
        // Equipment rows read as code, MAC without separators and description.
        assertTrue(equipamentos().contains("100102") && equipamentos().contains("100103 - 50C7BF000103 - ROTEADOR TP-LINK ARCHER C6"));
        assertEquals("1 - Matriz Centro", ((Spinner) stock.findViewById(R.id.filial)).getSelectedItem().toString());

        ((TabLayout) stock.findViewById(R.id.tabs)).getTabAt(1).select();
        waitFor(() -> materiais().contains("CONECTOR SC/APC"));
        assertTrue(materiais().contains("2001 - CABO DROP FIBRA (M)/250.0"));
    }

    @Test
    public void searchNarrowsTheListAndNoMatchEmptiesIt() {
        openStock();
        search(ListEquipamentos.getInstance().getView(), "roteador");
        assertTrue(equipamentos().contains("100103"));
        assertFalse(equipamentos().contains("100101") || equipamentos().contains("100102"));

        View materiais = search(ListMateriais.getInstance().getView(), "antena");
        // A search with no match leaves the materials adapter with no items.
        assertEquals(0, ((RecyclerView) materiais.findViewById(R.id.equipamentos)).getAdapter().getItemCount());
    }

    @Test
    public void anotherBranchLoadsThatBranchsStock() {
        StockActivity stock = openStock();
        ((Spinner) stock.findViewById(R.id.filial)).setSelection(1);
        waitFor(() -> equipamentos().contains("100104") && equipamentos().contains("100105"));
        assertFalse(equipamentos().contains("100101"));

        search(ListMateriais.getInstance().getView(), "cabo");
        assertTrue(materiais().contains("CABO UTP"));
        // The materials search is applied to the branch just chosen, so only its cables match.
        assertFalse(materiais().contains("CABO DROP"));
    }
}
