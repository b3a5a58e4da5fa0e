/*
 * Entry screen: a stored login sends the technician straight to the order list, and otherwise the
 * form sends user and password to the login API. A successful answer is stored as the login
 * record. Any orders, equipment and materials it carries are then written through AtendimentoSync
 * before the order list opens. The order list replaces this screen, so back doesn't return to the
 * form.
 */
package br.net.rallazo.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import br.net.rallazo.Activity.Atendimento.ListOSActivity;
import br.net.rallazo.Class.API.LoginRetorno;
import br.net.rallazo.Class.Tecnico.Login;
import br.net.rallazo.Enum.CalendarTimeSlot;
import br.net.rallazo.Util.DateUtils;
import br.net.rallazo.Util.Functions;
import br.net.rallazo.api.LoginApi;
import br.net.rallazo.dao.tecnico.LoginDao;
import br.net.rallazo.sync.AtendimentoSync;
import br.net.rallazo.tecnico.online1.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's start: the technician signs in, or goes straight to the orders when a login is stored.
 */
public class LoginActivity extends AppCompatActivity {

    private EditText usuario;
    private EditText senha;
    private Button entrar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns before setContentView, so the form is never built and its fields stay null when
        // a login is stored.
        if (LoginDao.findFirstLogin() != null) {
            abrirAtendimentos();
            return;
        }
        setContentView(R.layout.activity_login);
        usuario = findViewById(R.id.usuario);
        senha = findViewById(R.id.senha);
        entrar = findViewById(R.id.entrar);
        entrar.setOnClickListener(this::entrarEvent);
    }

    private void entrarEvent(View view) {
        String user = usuario.getText().toString().trim();
        // Only the user is trimmed; the password is sent exactly as typed, spaces included.
        String password = senha.getText().toString();
        if (user.isEmpty() || password.isEmpty()) {
            Functions.alertInfor(view, getString(R.string.informe_usuario_senha));
            return;
        }
        // Disabled while the request is out so a second tap can't send another login. Both
        // callbacks enable it again.
        entrar.setEnabled(false);
        LoginApi.login(new Login(user, password)).enqueue(new Callback<LoginRetorno>() {
            @Override
            public void onResponse(@NonNull Call<LoginRetorno> call, @NonNull Response<LoginRetorno> response) {
                entrar.setEnabled(true);
                LoginRetorno retorno = response.body();
                // A null body covers non-2xx answers. A body with an error shows the server's text
                // instead of the generic failure.
                if (retorno == null || retorno.getError() != null) {
                    Functions.alertInfor(view, retorno == null ? getString(R.string.falha_login) : retorno.getError());
                    return;
                }
                salvarLogin(retorno, user, password);
                abrirAtendimentos();
            }

            @Override
            public void onFailure(@NonNull Call<LoginRetorno> call, @NonNull Throwable t) {
                entrar.setEnabled(true);
                Functions.alertInfor(view, getString(R.string.falha_login));
            }
        });
    }

    private void salvarLogin(LoginRetorno retorno, String user, String password) {
        // integraSap arrives as text, and Boolean.parseBoolean gives true only for "true" in any
        // letter case, so null or any other value stores false. The current time is stored with
        // the login.
        Login login = new Login(retorno.getCodTecnico(), retorno.getNomeTecnico(), user, password,
                System.currentTimeMillis(), Boolean.parseBoolean(retorno.getIntegraSap()),
                retorno.getDepositoSAP(), retorno.getHorarioReverter(),
                retorno.isExecutaOrdemAgendamento(), retorno.isRealizaExecucaoOrdem());
        login.setFiliaisSAP(retorno.getFiliaisSAP());
        // Saved before the syncs below, which each receive this login.
        LoginDao.save(login);
        if (retorno.getAtendimentos() != null) {
            // The orders are stored for the window from DateUtils.tm with the CalendarTimeSlot
            // start values to DateUtils.tmrw with its end values.
            AtendimentoSync.atualizarAtendimentos(login,
                    DateUtils.tm(CalendarTimeSlot.HORA_INICIO.getValue(), CalendarTimeSlot.MIN_INICIO.getValue(),
                            CalendarTimeSlot.SEC_INICIO.getValue(), CalendarTimeSlot.MIL_INICIO.getValue()),
                    DateUtils.tmrw(CalendarTimeSlot.HORA_FINAL.getValue(), CalendarTimeSlot.MIN_FINAL.getValue(),
                            CalendarTimeSlot.SEC_FINAL.getValue(), CalendarTimeSlot.MIL_FINAL.getValue()),
                    retorno.getAtendimentos());
        }
        // Each part is synced only when the answer has it; a missing part is skipped.
        if (retorno.getPatrimonioTecnico() != null) {
            AtendimentoSync.atualizarEquipamentos(login, retorno.getPatrimonioTecnico());
        }
        if (retorno.getMateriaisTecnico() != null) {
            AtendimentoSync.atualizarMateriais(login, retorno.getMateriaisTecnico());
        }
    }

    private void abrirAtendimentos() {
        startActivity(new Intent(this, ListOSActivity.class));
        // finish takes the login screen off the back stack.
        finish();
    }
}
