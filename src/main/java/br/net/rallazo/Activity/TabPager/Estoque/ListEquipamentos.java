/*
 * Shows a technician's equipment in a scrolling list with a search box that narrows it as the user
 * types. onViewCreated reads the first stored login and seeds a one-item placeholder list so that
 * setupRecycler builds the adapter. reloadEquipamentos then swaps in the technician's stored
 * equipment. Each edit of the search field runs a fresh store query and hands the matches to the
 * same adapter. clearSearch and refresh let outside code reset or reload the list, and a static
 * field keeps the most recently created instance reachable.
 */
package br.net.rallazo.Activity.TabPager.Estoque;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.net.rallazo.Activity.StockActivity;
import br.net.rallazo.Class.Estoque.Equipamento.Equipamento;
import br.net.rallazo.Class.Estoque.Equipamento.PatrimonioTecnico;
import br.net.rallazo.Class.Tecnico.Login;
import br.net.rallazo.dao.estoque.EquipamentoDao;
import br.net.rallazo.dao.tecnico.LoginDao;
import br.net.rallazo.ui.estoque.adapter.EquipamentoAdapter;
import br.net.rallazo.tecnico.online1.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class ListEquipamentos extends Fragment {
    @SuppressLint("StaticFieldLeak")
    private static ListEquipamentos instance;
    /**
     * Package-visible rather than private because the binding class in this package writes it
     * directly.
     */
    @BindView(R.id.equipamentos)
    RecyclerView mRecyclerView;
    private Login login;
    @BindView(R.id.pesquisador)
    EditText pesquisador;
    private PatrimonioTecnico patrimonio;

    public static ListEquipamentos getInstance() {
        if (instance == null)
            instance = new ListEquipamentos();
        return instance;
    }

    /**
     * Always replaces the stored instance, so getInstance afterwards returns the fragment created
     * here.
     */
    static ListEquipamentos newInstance() {
        instance = new ListEquipamentos();
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        //noinspection ConstantConditions
        View view = inflater.inflate(R.layout.tab_list_equipamentos, container, false);
        // Fills mRecyclerView and pesquisador from the inflated view; both stay null until this
        // runs.
        ButterKnife.bind(this, view);
        return view;
    }

/********************************FUNCOES****************************************************************************************************/

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        login = LoginDao.getFirstLogin();
        pesquisador.setHint(R.string.pesquisa_equipamento_hint);

        patrimonio = new PatrimonioTecnico();
        // With this placeholder the list is non-empty, so setupRecycler takes its adapter branch
        // instead of the toast.
        patrimonio.getEquipamentos().add(new Equipamento());

        setupRecycler();
        // Runs after setupRecycler because it only pushes data into an adapter that already
        // exists.
        reloadEquipamentos();

        pesquisador.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                List<Equipamento> equipamentos;

                // Each keystroke queries the store again instead of filtering the list on screen;
                // when getIntegraSap() is true the query also passes the value of
                // StockActivity.getFilial().
                if (login.getIntegraSap())
                    equipamentos = EquipamentoDao.listByTecnicoFilial(login.getCodTecnico(), StockActivity.getFilial(), null);
                else
                    equipamentos = EquipamentoDao.listByCodTecnico(login.getCodTecnico());

                List<Equipamento> tempPesq = new ArrayList<>();
                for (Equipamento eqp : equipamentos) {
                    // Matching ignores case and uses toString(): typing "rot" keeps an item whose
                    // text is "ROTEADOR 01", since "roteador 01" contains "rot"; an empty field
                    // keeps every item.
                    if (editable.toString().equals("") || eqp.toString().toLowerCase().contains(editable.toString().toLowerCase())) {
                        tempPesq.add(eqp);
                    }
                }
                //noinspection ConstantConditions
                ((EquipamentoAdapter) mRecyclerView.getAdapter()).setItems(tempPesq);
                //noinspection ConstantConditions
                mRecyclerView.getAdapter().notifyDataSetChanged();

            }
        });
    }

    /**
     * Always loads by technician code alone, whatever getIntegraSap() returns, and stores the
     * result in patrimonio.
     */
    private void reloadEquipamentos() {
        //noinspection ConstantConditions
        List<Equipamento> equipamentos = EquipamentoDao.listByCodTecnico(LoginDao.getFirstLogin().getCodTecnico());
        patrimonio = new PatrimonioTecnico(equipamentos);
        // An empty result becomes a one-element list holding null, so the adapter gets one entry
        // instead of none.
        if (patrimonio.getEquipamentos().size() <= 0)
            patrimonio.getEquipamentos().add(null);
        // When the view or adapter is not set, only patrimonio changes.
        if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
            //noinspection ConstantConditions
            ((EquipamentoAdapter) mRecyclerView.getAdapter()).setItems(patrimonio.getEquipamentos());
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    private void setupRecycler() {
        // The toast appears only for a null or empty list; otherwise an adapter over the current
        // patrimonio list and a vertical LinearLayoutManager are installed.
        if (patrimonio.getEquipamentos() == null || patrimonio.getEquipamentos().size() < 1)
            Toast.makeText(getActivity(), "Você não tem equipamentos.", Toast.LENGTH_SHORT).show();
        else {
            mRecyclerView.setAdapter(new EquipamentoAdapter(patrimonio.getEquipamentos(), getActivity()));
            RecyclerView.LayoutManager layout = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            mRecyclerView.setLayoutManager(layout);
        }
    }

    public void clearSearch() {
        // Resets the data to a single blank Equipamento, the same state onViewCreated starts from.
        patrimonio = new PatrimonioTecnico();
        patrimonio.getEquipamentos().add(new Equipamento());
        // Any list the search watcher pushes while the field is being emptied is overwritten by
        // the placeholder list set below.
        pesquisador.setText(null);
        if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
            //noinspection ConstantConditions
            ((EquipamentoAdapter) mRecyclerView.getAdapter()).setItems(patrimonio.getEquipamentos());
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public void refresh() {
        reloadEquipamentos();
    }

/********************************FIM-FUNCOES****************************************************************************************************/

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the static reference so getInstance stops returning the destroyed fragment, and
        // releases the views and data this instance holds.
        instance = null;
        mRecyclerView = null;
        login = null;
        pesquisador = null;
        patrimonio = null;
    }
}
