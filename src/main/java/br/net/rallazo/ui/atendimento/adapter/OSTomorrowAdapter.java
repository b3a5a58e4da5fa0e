/*
 * Tomorrow's orders reuse every row rule of today's adapter unchanged; the constructor only
 * forwards its three arguments.
 */
package br.net.rallazo.ui.atendimento.adapter;

import android.content.Context;

import java.util.List;

import br.net.rallazo.Class.Atendimento.Atendimento;

/**
 * Tomorrow's orders: the same rows as today's.
 */
public class OSTomorrowAdapter extends OSNowAdapter {

    public OSTomorrowAdapter(List<Atendimento> items, Context context, boolean obrigatorioOrdemExecucao) {
        super(items, context, obrigatorioOrdemExecucao);
    }
}
