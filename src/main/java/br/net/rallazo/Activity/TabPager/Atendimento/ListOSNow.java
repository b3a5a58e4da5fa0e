/*
 * Shows the logged-in technician's Atendimento records for one period in a vertical RecyclerView.
 * onViewCreated first fills the list with one blank Atendimento and builds an OSNowAdapter over
 * it. It then calls loadAtendimentos, which queries AtendimentoCache between two DateUtils.tm
 * timestamps and pushes the result into the adapter. The static instance points to the last
 * fragment built by newInstance or getInstance, so other code can reach it to call refreshList or
 * reloadData. onDestroy clears that reference and the view fields.
 */
package br.net.rallazo.Activity.TabPager.Atendimento;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.net.rallazo.Class.Atendimento.Atendimento;
import br.net.rallazo.Class.Atendimento.Atendimentos;
import br.net.rallazo.Class.Tecnico.Login;
import br.net.rallazo.Enum.CalendarTimeSlot;
import br.net.rallazo.Util.DateUtils;
import br.net.rallazo.cache.atendimento.AtendimentoCache;
import br.net.rallazo.dao.tecnico.LoginDao;
import br.net.rallazo.ui.atendimento.adapter.OSNowAdapter;
import br.net.rallazo.tecnico.online1.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Objects;

public class ListOSNow extends Fragment {
    /**
     * Shared across all callers and replaced by every newInstance call. It is only cleared in
     * onDestroy when it still points to the fragment being destroyed.
     */
    @SuppressLint("StaticFieldLeak")
    private static ListOSNow instance;
    private View view;

    /**
     * Set when onCreateView binds the view, cleared by unbind and onDestroy. setupRecycler looks
     * it up again when it is null.
     */
    @BindView(R.id.listOS)
    @Nullable RecyclerView mRecyclerView;
    private Atendimentos atendimentos;
    /**
     * Loaded from LoginDao on first use by getLogin and kept for the fragment's life.
     */
    private Login login;

    /**
     * Builds a detached fragment only when no instance exists. Otherwise it returns the one the
     * pager created through newInstance.
     */
    public static ListOSNow getInstance() {
        if(instance == null) {
            instance = new ListOSNow();
        }

        return instance;
    }

    /**
     * Package-private so the pager adapter can use it. It always overwrites the static reference,
     * even when an older page still exists.
     */
    static ListOSNow newInstance() {
        instance = new ListOSNow();

        return instance;
    }

    private Login getLogin() {
        if (login == null) {
            login = LoginDao.getFirstLogin();
        }

        return login;
    }

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // Fails fast with a NullPointerException instead of inflating with a null inflater.
        Objects.requireNonNull(inflater);
        // Kept in a field because setupRecycler uses it to find the list and returns early when it
        // is null.
        view = inflater.inflate(R.layout.tab_list_os_now, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The single blank entry gives the adapter one row before the query runs. setupRecycler
        // needs atendimentos to be non-null, so this step must come first.
        atendimentos = new Atendimentos();
        atendimentos.getAtendimentos().add(new Atendimento());

        setupRecycler();
        loadAtendimentos();
    }

    private void loadAtendimentos() {
        Long dataInicio = DateUtils.tm(
                CalendarTimeSlot.HORA_INICIO.getValue(),
                CalendarTimeSlot.MIN_INICIO.getValue(),
                CalendarTimeSlot.SEC_INICIO.getValue(),
                CalendarTimeSlot.MIL_INICIO.getValue());
        Long dataFim = DateUtils.tm(
                CalendarTimeSlot.HORA_FINAL.getValue(),
                CalendarTimeSlot.MIN_FINAL.getValue(),
                CalendarTimeSlot.SEC_FINAL.getValue(),
                CalendarTimeSlot.MIL_FINAL.getValue());

        // atendimentos is null after onDestroy, or when reloadData runs before any view was
        // created.
        if (atendimentos == null) {
            atendimentos = new Atendimentos();
        }

        // Replaces the whole list with the cache result for this technician and period. The
        // login's obrigatorioOrdemExecucao flag goes to the query as well.
        atendimentos.setAtendimentos(AtendimentoCache
            .listarPorTecnicoPeriodo(getLogin().getCodTecnico(),
                dataInicio,
                dataFim,
                getLogin().obrigatorioOrdemExecucao()));

        // An empty result becomes a list holding one null. For example, no records gives [null],
        // so the adapter still gets one item instead of zero.
        if(atendimentos.getAtendimentos().size() <= 0) {
            atendimentos.getAtendimentos().add(null);
        }

        // If the view is gone, setupRecycler returns early and mRecyclerView stays null, so the
        // adapter update is skipped.
        if(mRecyclerView == null || mRecyclerView.getAdapter() == null) {
            setupRecycler();
        }

        // The cast holds because setupRecycler only ever installs an OSNowAdapter.
        if( mRecyclerView != null && mRecyclerView.getAdapter() != null ) {
            ((OSNowAdapter) mRecyclerView.getAdapter()).setItems(atendimentos.getAtendimentos());
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    private void setupRecycler() {
        // The view is null before onCreateView and after onDestroy. In those cases no adapter is
        // built.
        if (view == null) {
            return;
        }

        if (mRecyclerView == null) {
            mRecyclerView = view.findViewById(R.id.listOS);
        }

        // Clears any rows left from an earlier adapter before the new one is set.
        mRecyclerView.removeAllViewsInLayout();
        mRecyclerView.setHasFixedSize(true);
        // The adapter gets the current list object. loadAtendimentos later swaps items through
        // setItems instead of building a new adapter.
        mRecyclerView.setAdapter(new OSNowAdapter(
            atendimentos.getAtendimentos(),
            getContext(), getLogin().obrigatorioOrdemExecucao())
        );

        RecyclerView.LayoutManager layout =
            new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager( layout );
    }

    public void refreshList() {
        // Resets to the single blank placeholder without querying the cache. Call reloadData to
        // fetch the records again.
        atendimentos = new Atendimentos();
        atendimentos.getAtendimentos().add(new Atendimento());

        if(mRecyclerView == null || mRecyclerView.getAdapter() == null) {
            setupRecycler();
        }

        if( mRecyclerView != null && mRecyclerView.getAdapter() != null ) {
            ((OSNowAdapter) mRecyclerView.getAdapter()).setItems(atendimentos.getAtendimentos());
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public void reloadData() {
        loadAtendimentos();
    }

    /**
     * Clears the static reference as well when it still points to this page, so a later
     * getInstance builds a new fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
        // With view null, a later setupRecycler returns early instead of touching a destroyed
        // layout.
        view = null;
        mRecyclerView = null;
        atendimentos = null;
    }
}
