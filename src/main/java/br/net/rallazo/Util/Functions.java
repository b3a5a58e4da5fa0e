package br.net.rallazo.Util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;

import br.net.rallazo.Activity.Atendimento.ListOSActivity;
import br.net.rallazo.Activity.LoginActivity;
import br.net.rallazo.App;
import br.net.rallazo.Class.Atendimento.Atendimento;
import br.net.rallazo.Class.Atendimento.Fechamento;
import br.net.rallazo.Class.Estoque.Equipamento.Equipamento;
import br.net.rallazo.Class.Tecnico.Login;
import br.net.rallazo.Enum.TextoPadrao;
import br.net.rallazo.dao.tecnico.LoginDao;
import br.net.rallazo.tecnico.online1.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Helpers shared by the screens: the API authorization, dialogs and messages, and logout.
 */
public class Functions {

    /**
     * The app's key for the company API, sent as the Authorization header of every call.
     */
    public static String getAuthorization() {
        return App.getContext().getString(R.string.api_authorization);
    }

    public static void DialogPers(Context context, String mensagem, String botao) {
        DialogPers(context, mensagem, botao, null);
    }

    public static void DialogPers(Context context, String mensagem, String botao, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(mensagem)
                .setPositiveButton(botao, listener)
                .show();
    }

    public static void alertInfor(View view, String mensagem) {
        Snackbar.make(view, mensagem, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Clears the stored login and goes back to the login screen, closing every open screen.
     */
    public static void LogoutApp(Context context) {
        LoginDao.clear();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Back to the order lists, which fetch the technician's orders again from the server.
     */
    public static void atualizaAtendimentos(Activity activity, Atendimento atendimento, Login login) {
        Intent intent = new Intent(activity, ListOSActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * True when the active network is a connected Wi-Fi.
     */
    public static boolean isConectadoWifi(Context context) {
        android.net.NetworkInfo networkInfo = ((android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == android.net.ConnectivityManager.TYPE_WIFI;
    }

    /**
     * The app, device and technician, for error reports.
     */
    public static String geraInforApp() {
        Login login = LoginDao.getFirstLogin();
        return String.format(TextoPadrao.INFOR_TEXT.getValor(), "Aplicativo", App.getContext().getPackageName(),
                "Dispositivo", Build.MANUFACTURER + " " + Build.MODEL, "Android", Build.VERSION.RELEASE,
                "Técnico", login.getNomeTecnico(), "Usuário", login.getUsuario(), "Data", DateUtils.formatBrFull(System.currentTimeMillis()));
    }

    /**
     * The photo types offered until the server's list arrives.
     */
    public static List<String> getTiposImagensPadroes() {
        return new ArrayList<>(Arrays.asList("FACHADA", "EQUIPAMENTO", "PADRAO"));
    }

    /**
     * A unit is moved once; a second unit of the same item only when the rule allows several.
     */
    public static boolean validaMovimentacaoEquipamento(Equipamento equipamento, List<Equipamento> equipamentos, boolean permiteVariasMovMesmoTipoEquip, Boolean integraSap) {
        for (Equipamento temp : equipamentos) {
            if (temp.getCodProduto().longValue() == equipamento.getCodProduto().longValue()) {
                return false;
            }
            String tipo = integraSap ? temp.getItemCode() : temp.getNomeProduto();
            if (!permiteVariasMovMesmoTipoEquip && tipo != null && tipo.equals(integraSap ? equipamento.getItemCode() : equipamento.getNomeProduto())) {
                return false;
            }
        }
        return true;
    }

    /**
     * The billing row shows for a closing that bills the visit, unless an unsolved closing of an
     * order that bills unproductive visits bills anyway.
     */
    public static void exibeCobranca(View geraCobrancaLayout, Fechamento fechamento, Atendimento atendimento) {
        geraCobrancaLayout.setVisibility(fechamento.getGeraCobrancaVisita() &&
                !(!fechamento.isSolucionado() && atendimento.isEmiteCobrancaVisitaImprodutiva()) ? View.VISIBLE : View.GONE);
    }

    /**
     * The billed-service row shows once a billing closing is set to bill ("S").
     */
    public static void exibeServicoCobranca(View servicoCobrancaLayout, Fechamento fechamento, String geraCobranca) {
        servicoCobrancaLayout.setVisibility(fechamento != null && fechamento.getGeraCobrancaVisita() && "S".equals(geraCobranca) ? View.VISIBLE : View.GONE);
    }

    /**
     * A billing closing needs a yes or no, unless it bills anyway (unsolved, unproductive visits billed).
     */
    public static boolean permitidoAvancarCobranca(boolean geraCobrancaVisita, boolean solucionado, String cobranca, boolean emiteCobrancaVisitaImprodutiva) {
        return !geraCobrancaVisita || (!solucionado && emiteCobrancaVisitaImprodutiva)
                || TextoPadrao.SIM.getValor().equals(cobranca) || TextoPadrao.NAO.getValor().equals(cobranca);
    }

    /**
     * Six hexadecimal pairs, with or without colons.
     */
    public static boolean isValidMac(String mac) {
        return mac != null && mac.replace(":", "").matches("[0-9A-Fa-f]{12}");
    }
}
