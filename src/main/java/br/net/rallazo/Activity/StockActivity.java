/*
 * Shows the technician's equipment and materials in two tabs and refreshes both from the stock
 * API. The spinner lists the login's SAP branches with the default one preselected.
 * onStockSpinnerItemSelected stores the chosen branch in the static filial and reloads. Each
 * reload clears the tabs' searches and fetches equipment, by branch through SAP when the login
 * integrates with it, and materials. It stores each answer with AtendimentoSync and makes both
 * tabs refresh.
 */
package br.net.rallazo.Activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import br.net.rallazo.Activity.TabPager.Estoque.ListEquipamentos;
import br.net.rallazo.Activity.TabPager.Estoque.ListMateriais;
import br.net.rallazo.Activity.TabPager.Estoque.StockPagerAdapter;
import br.net.rallazo.Adapter.list.ItemSelectionListener;
import br.net.rallazo.Class.API.ApiRequestIntegracaoSap;
import br.net.rallazo.Class.Configuracao.Filial;
import br.net.rallazo.Class.Estoque.Equipamento.PatrimonioTecnico;
import br.net.rallazo.Class.Estoque.Material.MateriaisTecnico;
import br.net.rallazo.Class.Tecnico.Login;
import br.net.rallazo.Util.Functions;
import br.net.rallazo.api.EstoqueApi;
import br.net.rallazo.dao.tecnico.LoginDao;
import br.net.rallazo.sync.AtendimentoSync;
import br.net.rallazo.tecnico.online1.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The technician's stock: equipment and materials in two tabs. The spinner holds the login's SAP
 * branches (the default one first selected); each choice brings the stock from the server, the
 * equipment of that branch when the login integrates with SAP.
 */
public class StockActivity extends AdapterMenuActivity {

    /**
     * Static so getFilial can be read without an instance. It is null until a branch is selected
     * and keeps its value beyond this screen.
     */
    private static Long filial;
    private Login login;
    private List<Filial> filiais;

    public static Long getFilial() {
        return filial;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock);
        configurarMenu(R.id.estoque);

        login = LoginDao.getFirstLogin();
        // A login without branches gets an empty list, so the adapter and the loop below still
        // work.
        filiais = login.getFiliaisSAP() != null ? login.getFiliaisSAP() : new ArrayList<>();
        Spinner spinner = findViewById(R.id.filial);
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, filiais));
        // If several branches are marked as default, the last one stays selected.
        for (int i = 0; i < filiais.size(); i++) {
            if (filiais.get(i).isPadrao())
                spinner.setSelection(i);
        }
        spinner.setOnItemSelectedListener(new ItemSelectionListener(this));

        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new StockPagerAdapter(getSupportFragmentManager()));
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);
        // With no branches no selection can happen, so the stock is loaded once here with the
        // current filial.
        if (filiais.isEmpty())
            carregarEstoque();
    }

    public void onStockSpinnerItemSelected(int position) {
        // position indexes filiais, the same list the spinner adapter shows.
        filial = filiais.get(position).getIdFilial();
        carregarEstoque();
    }

    private void carregarEstoque() {
        // Only tabs whose view exists are cleared, since getView is null before a tab's view is
        // created.
        if (ListEquipamentos.getInstance().getView() != null)
            ListEquipamentos.getInstance().clearSearch();
        if (ListMateriais.getInstance().getView() != null)
            ListMateriais.getInstance().clearSearch();
        // Without SAP the branch is ignored and the general equipment call is used.
        Call<PatrimonioTecnico> equipamentos = login.getIntegraSap()
                ? EstoqueApi.fetchPatrimonioSap(new ApiRequestIntegracaoSap(login, filial, null))
                : EstoqueApi.fetchPatrimonio();
        equipamentos.enqueue(new Atualizacao<PatrimonioTecnico>() {
            @Override
            void salvar(PatrimonioTecnico patrimonio) {
                AtendimentoSync.atualizarEquipamentos(login, patrimonio);
            }
        });
        // Materials are fetched the same way whatever the branch.
        EstoqueApi.fetchMateriais().enqueue(new Atualizacao<MateriaisTecnico>() {
            @Override
            void salvar(MateriaisTecnico materiais) {
                AtendimentoSync.atualizarMateriais(login, materiais);
            }
        });
    }

    /**
     * Stores a stock answer and shows the tabs again from the database; a failure keeps what is
     * stored and says so.
     */
    private abstract class Atualizacao<T> implements Callback<T> {

        abstract void salvar(T resposta);

        @Override
        public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
            // Only a successful answer with a body is stored. Anything else keeps the stored stock
            // and shows the alert.
            if (response.isSuccessful() && response.body() != null)
                salvar(response.body());
            else
                Functions.alertInfor(drawer, getString(R.string.falha_atualizar_estoque));
            // Runs on every outcome, so both tabs refresh once per answer, which is twice per
            // reload.
            recarregar();
        }

        @Override
        public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
            Functions.alertInfor(drawer, getString(R.string.falha_atualizar_estoque));
            recarregar();
        }

        private void recarregar() {
            ListEquipamentos.getInstance().refresh();
            ListMateriais.getInstance().refresh();
        }
    }
}
