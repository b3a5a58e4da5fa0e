/*
 * Lists the technician's messages. On every onResume it calls TecnicoApi.updateTecnico, replaces
 * everything in MensagemDao with the returned list and rebuilds the rows. Tapping a row shows the
 * message's text and sends a LIDO status for its log id; once the server accepts, the message is
 * marked, saved locally and the list redrawn. The `mensagens` field is shared by the click handler
 * and mostrar, which is why a row position indexes straight into it.
 */
package br.net.rallazo.Activity.Extra;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import br.net.rallazo.Activity.AdapterMenuActivity;
import br.net.rallazo.Class.API.ApiRequest;
import br.net.rallazo.Class.API.ApiResponse;
import br.net.rallazo.Class.Tecnico.Intranet.Mensagem;
import br.net.rallazo.Class.Tecnico.Login;
import br.net.rallazo.Enum.eStatusLogAvisoApp;
import br.net.rallazo.Util.DateUtils;
import br.net.rallazo.Util.Functions;
import br.net.rallazo.api.TecnicoApi;
import br.net.rallazo.dao.tecnico.LoginDao;
import br.net.rallazo.dao.tecnico.MensagemDao;
import br.net.rallazo.tecnico.online1.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The technician's messages, fetched from the server into MensagemDao when the screen comes back.
 * Opening one shows its text and sends its LIDO status; the title gives the unread count.
 */
public class MessageActivity extends AdapterMenuActivity {

    private ListView listMensagens;
    /**
     * Row i is mensagens.get(i), because mostrar builds its rows from this list in order; it
     * starts empty, and no adapter is set until the first successful fetch.
     */
    private List<Mensagem> mensagens = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        configurarMenu(R.id.message);

        listMensagens = findViewById(R.id.listMensagens);
        // The tapped object is the list entry itself, so status changes made in abrir show up when
        // the list is redrawn.
        listMensagens.setOnItemClickListener((parent, view, position, id) -> abrir(mensagens.get(position)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a stored login the screen keeps its current list and title.
        Login login = LoginDao.findFirstLogin();
        if (login == null) {
            return;
        }
        TecnicoApi.updateTecnico(login).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
                // A missing message list counts as a failure, so the stored messages are not
                // cleared.
                if (!response.isSuccessful() || response.body() == null || response.body().getMensagens() == null) {
                    Functions.alertInfor(drawer, getString(R.string.falha_atualizar_mensagens));
                    return;
                }
                mensagens = response.body().getMensagens();
                // Clearing before saving makes the server's list the entire local copy, with no
                // stale messages kept.
                MensagemDao.clear();
                MensagemDao.saveAll(mensagens);
                mostrar();
            }

            @Override
            public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
                Functions.alertInfor(drawer, getString(R.string.falha_atualizar_mensagens));
            }
        });
    }

    private void abrir(Mensagem mensagem) {
        // The dialog opens before the request, so the text shows even if sending the status fails.
        Functions.DialogPers(this, mensagem.getMensagem(), getString(R.string.fechar_mensagem));
        Login login = LoginDao.findFirstLogin();
        // The request carries the message's IDLogAvisoApp with the LIDO status.
        TecnicoApi.sendTecnicoRequest(new ApiRequest(login.getUsuario(), login.getSenha(), mensagem.getIDLogAvisoApp(), eStatusLogAvisoApp.LIDO))
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
                        // Besides a successful HTTP answer with a body, the server must report ok.
                        if (!response.isSuccessful() || response.body() == null || !response.body().isOk()) {
                            Functions.alertInfor(drawer, getString(R.string.falha_atualizar_mensagens));
                            return;
                        }
                        // The local status changes only after the server accepts it.
                        mensagem.setStatus(eStatusLogAvisoApp.LIDO);
                        MensagemDao.save(mensagem);
                        mostrar();
                    }

                    @Override
                    public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
                        Functions.alertInfor(drawer, getString(R.string.falha_atualizar_mensagens));
                    }
                });
    }

    private void mostrar() {
        // The count comes from MensagemDao.countNaoEnviadas, not from the in-memory list.
        setTitle(getString(R.string.mensagens_nao_lidas, MensagemDao.countNaoEnviadas()));
        List<Map<String, String>> linhas = new ArrayList<>();
        for (Mensagem mensagem : mensagens) {
            Map<String, String> linha = new HashMap<>();
            // These keys must match the `from` array below. A null date or status is shown as an
            // empty string.
            linha.put("titulo", mensagem.getTitulo());
            linha.put("data", mensagem.getDataEnvio() == null ? "" : DateUtils.formatBrFull(mensagem.getDataEnvio()));
            linha.put("status", mensagem.getStatus() == null ? "" : mensagem.getStatus().getDescricao());
            linhas.add(linha);
        }
        // A new adapter is built on every call, so the rows always match the current list.
        listMensagens.setAdapter(new SimpleAdapter(this, linhas, R.layout.item_mensagem,
                new String[]{"titulo", "data", "status"}, new int[]{R.id.titulo, R.id.data, R.id.status}));
    }
}
