/*
 * Shows today's and tomorrow's orders in two tabs from AtendimentoPagerAdapter. On every onResume
 * it starts two independent server calls, one per day. Each successful answer is handed to
 * AtendimentoSync together with its own time window, and then only the matching tab's fragment is
 * reloaded, when that fragment has a view. A failure or an empty answer shows an alert and leaves
 * the stored orders unchanged.
 */
package br.net.rallazo.Activity.Atendimento;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import br.net.rallazo.Activity.AdapterMenuActivity;
import br.net.rallazo.Activity.TabPager.Atendimento.AtendimentoPagerAdapter;
import br.net.rallazo.Activity.TabPager.Atendimento.ListOSNow;
import br.net.rallazo.Activity.TabPager.Atendimento.ListOSTomorrow;
import br.net.rallazo.Class.Atendimento.Atendimentos;
import br.net.rallazo.Class.Tecnico.Login;
import br.net.rallazo.Enum.CalendarTimeSlot;
import br.net.rallazo.Util.DateUtils;
import br.net.rallazo.Util.Functions;
import br.net.rallazo.api.AtendimentoApi;
import br.net.rallazo.dao.tecnico.LoginDao;
import br.net.rallazo.sync.AtendimentoSync;
import br.net.rallazo.tecnico.online1.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Today's and tomorrow's orders in two tabs; each tab is refreshed from the server when the screen
 * comes back, and shown from AtendimentoCache.
 */
public class ListOSActivity extends AdapterMenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_os);
        configurarMenu(R.id.minhas_oss);

        // The pager owns the two tab fragments; the tabs take their titles and pages from it.
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new AtendimentoPagerAdapter(getSupportFragmentManager()));
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a stored login nothing is fetched, and the tabs keep what they last loaded.
        Login login = LoginDao.findFirstLogin();
        if (login == null) {
            return;
        }
        // Today's window runs from the start slot to the final slot built by DateUtils.tm; `true`
        // routes the answer to the today tab.
        atualizar(login, DateUtils.tm(CalendarTimeSlot.HORA_INICIO.getValue(), CalendarTimeSlot.MIN_INICIO.getValue(),
                        CalendarTimeSlot.SEC_INICIO.getValue(), CalendarTimeSlot.MIL_INICIO.getValue()),
                DateUtils.tm(CalendarTimeSlot.HORA_FINAL.getValue(), CalendarTimeSlot.MIN_FINAL.getValue(),
                        CalendarTimeSlot.SEC_FINAL.getValue(), CalendarTimeSlot.MIL_FINAL.getValue()),
                true);
        // Same slots, built by DateUtils.tmrw for tomorrow; `false` routes the answer to the
        // tomorrow tab.
        atualizar(login, DateUtils.tmrw(CalendarTimeSlot.HORA_INICIO.getValue(), CalendarTimeSlot.MIN_INICIO.getValue(),
                        CalendarTimeSlot.SEC_INICIO.getValue(), CalendarTimeSlot.MIL_INICIO.getValue()),
                DateUtils.tmrw(CalendarTimeSlot.HORA_FINAL.getValue(), CalendarTimeSlot.MIN_FINAL.getValue(),
                        CalendarTimeSlot.SEC_FINAL.getValue(), CalendarTimeSlot.MIL_FINAL.getValue()),
                false);
    }

    /**
     * The bounds stay as millisecond values for the sync and are formatted with formatUsaFull only
     * for the request.
     */
    private void atualizar(Login login, Long dataInicio, Long dataFim, boolean hoje) {
        AtendimentoApi.fetchAtendimentos(login, DateUtils.formatUsaFull(dataInicio), DateUtils.formatUsaFull(dataFim))
                .enqueue(new Callback<Atendimentos>() {
                    @Override
                    public void onResponse(@NonNull Call<Atendimentos> call, @NonNull Response<Atendimentos> response) {
                        // A non-2xx code and an empty body are treated the same way.
                        if (!response.isSuccessful() || response.body() == null) {
                            Functions.alertInfor(drawer, getString(R.string.falha_atualizar_atendimentos));
                            return;
                        }
                        // The sync gets the same bounds the request used, so it works on exactly
                        // the window just fetched.
                        AtendimentoSync.atualizarAtendimentos(login, dataInicio, dataFim, response.body());
                        // A fragment whose view is null is skipped, since reloadData is only
                        // called on a fragment that has a view.
                        if (hoje && ListOSNow.getInstance().getView() != null) {
                            ListOSNow.getInstance().reloadData();
                        } else if (!hoje && ListOSTomorrow.getInstance().getView() != null) {
                            ListOSTomorrow.getInstance().reloadData();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<Atendimentos> call, @NonNull Throwable t) {
                        Functions.alertInfor(drawer, getString(R.string.falha_atualizar_atendimentos));
                    }
                });
    }
}
