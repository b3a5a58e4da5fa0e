/*
 * Shows the logged-in technician's Atendimento records for the DateUtils.tmrw period in a vertical
 * RecyclerView. onViewCreated first fills the list with one blank Atendimento and builds an
 * OSTomorrowAdapter over it. It then runs loadAtendimentos, which queries AtendimentoCache and
 * pushes the result into the adapter. onViewStateRestored runs the same load again. The static
 * instance points to the last fragment built by newInstance or getInstance, so other code can
 * reach refreshList or reloadData. onDestroy clears it.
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
import br.net.rallazo.ui.atendimento.adapter.OSTomorrowAdapter;
import br.net.rallazo.tecnico.online1.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Objects;

public class ListOSTomorrow extends Fragment {
    /**
     * Replaced by every newInstance call. It is only cleared in onDestroy when it still points to
     * the fragment being destroyed.
     */
    @SuppressLint("StaticFieldLeak")
    private static ListOSTomorrow instance;
    private View view;
    private Atendimentos atendimentos;
    private Login login;

    /**
     * Set when onCreateView binds the view, cleared by unbind and onDestroy. setupRecycler looks
     * it up again when it is null.
     */
    @BindView(R.id.listOS) @Nullable
    RecyclerView mRecyclerView;

    /**
     * Builds a detached fragment only when no instance exists. Otherwise it returns the pager's
     * page.
     */
    public static ListOSTomorrow getInstance() {
        if(instance == null)
            instance = new ListOSTomorrow();

        return instance;
    }

    /**
     * Package-private for the pager adapter. It always overwrites the static reference.
     */
    static ListOSTomorrow newInstance() {
        instance = new ListOSTomorrow();

        return instance;
    }
    /**
     * Loads the first login from LoginDao once, then reuses it.
     */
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
        view = inflater.inflate(R.layout.tab_list_os_tomorrow, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The blank entry gives the adapter one row before the query runs. It must exist before
        // setupRecycler reads the list.
        atendimentos = new Atendimentos();
        atendimentos.getAtendimentos().add(new Atendimento());

        setupRecycler();
        loadAtendimentos();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Fragments get this callback after onViewCreated, so a new view loads from the cache
        // twice. A restored view loads again with the saved state.
        loadAtendimentos();
    }

    /**
     * Creates the list holder when it is missing, such as before the view exists or after
     * onDestroy.
     */
    private void loadAtendimentos() {
        if (atendimentos == null) {
            atendimentos = new Atendimentos();
        }
        // Both bounds come from DateUtils.tmrw, using the CalendarTimeSlot start fields and then
        // the end fields.
        Long dataInicio = DateUtils.tmrw(
                CalendarTimeSlot.HORA_INICIO.getValue(),
                CalendarTimeSlot.MIN_INICIO.getValue(),
                CalendarTimeSlot.SEC_INICIO.getValue(),
                CalendarTimeSlot.MIL_INICIO.getValue());
        Long dataFim = DateUtils.tmrw(
                CalendarTimeSlot.HORA_FINAL.getValue(),
                CalendarTimeSlot.MIN_FINAL.getValue(),
                CalendarTimeSlot.SEC_FINAL.getValue(),
                CalendarTimeSlot.MIL_FINAL.getValue());

        // The query gets the login's isRealizaExecucaoOrdem flag. setupRecycler gives the adapter
        // obrigatorioOrdemExecucao instead.
        atendimentos.setAtendimentos(AtendimentoCache
            .listarPorTecnicoPeriodo(getLogin().getCodTecnico(),
                dataInicio,
                dataFim,
                getLogin().isRealizaExecucaoOrdem()));

        // An empty result becomes [null], so the adapter always holds at least one item.
        if(atendimentos.getAtendimentos().size() <= 0) {
            atendimentos.getAtendimentos().add(null);
        }

        // When the view is gone, setupRecycler returns early and the adapter update below is
        // skipped.
        if(mRecyclerView == null || mRecyclerView.getAdapter() == null) {
            setupRecycler();
        }

        // The cast holds because setupRecycler only installs an OSTomorrowAdapter.
        if( mRecyclerView != null && mRecyclerView.getAdapter() != null ) {
            ((OSTomorrowAdapter) mRecyclerView.getAdapter()).setItems(atendimentos.getAtendimentos());
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    private void setupRecycler() {
        if (view == null) {
            return;
        }

        if (mRecyclerView == null) {
            mRecyclerView = view.findViewById(R.id.listOS);
        }

        // Clears rows left from an earlier adapter before the new one is set.
        mRecyclerView.removeAllViewsInLayout();
        mRecyclerView.setHasFixedSize(true);
        // The adapter gets the current list object. Later loads replace its items through
        // setItems.
        mRecyclerView.setAdapter(new OSTomorrowAdapter(
            atendimentos.getAtendimentos(),
            getContext(), getLogin().obrigatorioOrdemExecucao()));

        RecyclerView.LayoutManager layout =
            new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager( layout );
    }

    public void refreshList() {
        // Resets to the single blank placeholder without querying the cache. reloadData fetches
        // the records again.
        atendimentos = new Atendimentos();
        atendimentos.getAtendimentos().add(new Atendimento());

        if(mRecyclerView == null || mRecyclerView.getAdapter() == null) {
            setupRecycler();
        }

        if( mRecyclerView != null && mRecyclerView.getAdapter() != null ) {
            ((OSTomorrowAdapter) mRecyclerView.getAdapter()).setItems(atendimentos.getAtendimentos());
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public void reloadData() {
        loadAtendimentos();
    }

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
