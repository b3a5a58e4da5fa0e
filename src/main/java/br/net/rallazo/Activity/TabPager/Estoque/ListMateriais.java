/*
 * Lists a technician's materials with a search box, reusing the equipment tab's layout and list
 * id. onViewCreated reads the first stored login and seeds one blank Material so that
 * setupRecycler builds the adapter. reloadMateriais then loads the stored materials into that
 * adapter. Every edit of the search field queries the store again and shows the entries whose
 * material name contains the typed text. clearSearch and refresh let outside code reset or reload
 * the list, and a static field keeps the newest instance reachable.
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
import br.net.rallazo.Class.Estoque.Material.MateriaisTecnico;
import br.net.rallazo.Class.Estoque.Material.Material;
import br.net.rallazo.Class.Tecnico.Login;
import br.net.rallazo.dao.estoque.MaterialDao;
import br.net.rallazo.dao.tecnico.LoginDao;
import br.net.rallazo.ui.estoque.adapter.MaterialAdapter;
import br.net.rallazo.tecnico.online1.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class ListMateriais extends Fragment {
    @SuppressLint("StaticFieldLeak")
    private static ListMateriais instance;
    @BindView(R.id.equipamentos)
    RecyclerView mRecyclerView;
    private Login login;
    @BindView(R.id.pesquisador)
    EditText pesquisador;
    private MateriaisTecnico materiais;

    public static ListMateriais getInstance() {
        if (instance == null)
            instance = new ListMateriais();
        return instance;
    }

    /**
     * Typed as Fragment, unlike getInstance; it replaces the stored instance, so getInstance then
     * returns this object.
     */
    static Fragment newInstance() {
        instance = new ListMateriais();
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        //noinspection ConstantConditions
        View view = inflater.inflate(R.layout.tab_list_equipamentos, container, false);
        // Binds mRecyclerView and pesquisador; because the layout is the equipment tab's, the list
        // is found under R.id.equipamentos here too.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        login = LoginDao.getFirstLogin();
        pesquisador.setHint(R.string.pesquisa_material_hint);

        materiais = new MateriaisTecnico();
        // Makes the list non-empty so that setupRecycler creates the MaterialAdapter.
        materiais.getMateriais().add(new Material());

        setupRecycler();
        // Must follow setupRecycler, since it only updates an adapter that already exists.
        reloadMateriais();

        pesquisador.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                List<Material> materials;

                // When getIntegraSap() is true, the search reads with StockActivity.getFilial() as
                // well; otherwise it reads by technician code only.
                if (login.getIntegraSap())
                    materials = MaterialDao.listByTecnicoFilial(login.getCodTecnico(), StockActivity.getFilial());
                else
                    materials = MaterialDao.listByCodTecnico(login.getCodTecnico());

                List<Material> tempPesq = new ArrayList<>();
                for (Material mat : materials) {
                    // Compares against getNomeMaterial() ignoring case: typing "cabo" keeps a
                    // material named "CABO UTP", while an empty field keeps all of them.
                    if (editable.toString().equals("") || mat.getNomeMaterial().toLowerCase().contains(editable.toString().toLowerCase())) {
                        tempPesq.add(mat);
                    }
                }
                //noinspection ConstantConditions
                ((MaterialAdapter) mRecyclerView.getAdapter()).setItems(tempPesq);
                //noinspection ConstantConditions
                mRecyclerView.getAdapter().notifyDataSetChanged();

            }
        });
    }

    /**
     * Loads by technician code only, regardless of the login flag the search checks.
     */
    private void reloadMateriais() {
        //noinspection ConstantConditions
        List<Material> material = MaterialDao.listByCodTecnico(LoginDao.getFirstLogin().getCodTecnico());
        materiais = new MateriaisTecnico(material);
        // An empty result is turned into a single null entry, so the adapter holds one item.
        if (materiais.getMateriais().size() <= 0)
            materiais.getMateriais().add(null);
        // Without a bound view or adapter, only materiais changes.
        if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
            //noinspection ConstantConditions
            ((MaterialAdapter) mRecyclerView.getAdapter()).setItems(materiais.getMateriais());
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    private void setupRecycler() {
        // The toast appears only for a null or empty list; otherwise a MaterialAdapter over that
        // list and a vertical layout manager are installed.
        if (materiais.getMateriais() == null || materiais.getMateriais().size() < 1)
            Toast.makeText(getActivity(), "Você não tem Materiais.", Toast.LENGTH_SHORT).show();
        else {
            mRecyclerView.setAdapter(new MaterialAdapter(materiais.getMateriais(), getActivity()));
            RecyclerView.LayoutManager layout = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            mRecyclerView.setLayoutManager(layout);
        }
    }

    public void clearSearch() {
        // Goes back to one blank Material, the state onViewCreated starts from.
        materiais = new MateriaisTecnico();
        materiais.getMateriais().add(new Material());
        // If the watcher pushes search results while the field is being emptied, the placeholder
        // list set next overwrites them.
        pesquisador.setText(null);
        if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
            //noinspection ConstantConditions
            ((MaterialAdapter) mRecyclerView.getAdapter()).setItems(materiais.getMateriais());
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public void refresh() {
        reloadMateriais();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference and this fragment's views and data when it is destroyed.
        instance = null;
        mRecyclerView = null;
        login = null;
        pesquisador = null;
        materiais = null;
    }
}
