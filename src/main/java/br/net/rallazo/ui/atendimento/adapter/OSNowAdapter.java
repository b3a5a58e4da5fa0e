/*
 * Binds a day's service orders into rows showing customer, protocol, service and technology,
 * schedule and status, and opens the order's detail screen on tap. Each row is classified when
 * bound: a null item shows the no-orders text, and an order with a null code shows the loading
 * text. Both of these leave the other fields blank and ignore taps. When execution order is
 * mandatory, a tap on any row after the first only shows a warning.
 */
package br.net.rallazo.ui.atendimento.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import br.net.rallazo.Activity.Atendimento.DetailOSActivity;
import br.net.rallazo.Class.Atendimento.Atendimento;
import br.net.rallazo.Enum.TextoPadrao;
import br.net.rallazo.Util.DateUtils;
import br.net.rallazo.Util.Functions;
import br.net.rallazo.tecnico.online1.R;

/**
 * Rows of a day's orders. A null item stands for an empty day; an order without a code is the
 * placeholder shown while the list loads.
 */
public class OSNowAdapter extends RecyclerView.Adapter<OSNowAdapter.ViewHolder> {

    protected List<Atendimento> items;
    protected final Context context;
    protected final boolean obrigatorioOrdemExecucao;

    public OSNowAdapter(List<Atendimento> items, Context context, boolean obrigatorioOrdemExecucao) {
        this.items = items;
        this.context = context;
        this.obrigatorioOrdemExecucao = obrigatorioOrdemExecucao;
    }

    /**
     * Only swaps the list reference. Nothing is notified here, so the rows change once the caller
     * notifies the adapter.
     */
    public void setItems(List<Atendimento> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_os, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Atendimento atendimento = items.get(position);
        // vazio covers both the empty-day null and the loading placeholder, and guards every
        // getter call and the unboxing of the code below.
        boolean vazio = atendimento == null || atendimento.getCodAtendimento() == null;
        holder.cliente.setText(atendimento == null ? context.getString(R.string.nenhum_atendimento)
                : vazio ? context.getString(R.string.carregando) : atendimento.getNomeCliente());
        holder.protocolo.setText(vazio ? "" : atendimento.getNumeroProtocolo());
        holder.servico.setText(vazio ? "" : atendimento.getTipoServico() + " - " + atendimento.getTecnologia());
        // A loaded order may still lack a schedule date, in which case the field shows blank
        // instead of reaching the formatter.
        holder.agendamento.setText(vazio || atendimento.getDataAgendamento() == null ? ""
                : DateUtils.formatBrFull(atendimento.getDataAgendamento()));
        holder.status.setText(vazio ? "" : atendimento.getStatusAtendimento());
        // The listener is set on every bind, replacing the one left on the recycled row.
        holder.itemView.setOnClickListener(v -> {
            if (vazio) {
                return;
            }
            // The orders come sorted by their execution order: when it is mandatory, only the first opens.
            if (obrigatorioOrdemExecucao && holder.getAdapterPosition() > 0) {
                Functions.alertInfor(v, context.getString(R.string.detalhe_siga_ordem));
                return;
            }
            // The order's code goes as a primitive long extra under the shared order-code key.
            context.startActivity(new Intent(context, DetailOSActivity.class)
                    .putExtra(TextoPadrao.COD_ATENDIMENTO.getValor(), atendimento.getCodAtendimento().longValue()));
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows, so the adapter can exist before its data arrives.
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView cliente, protocolo, servico, agendamento, status;

        ViewHolder(View view) {
            super(view);
            cliente = view.findViewById(R.id.cliente);
            protocolo = view.findViewById(R.id.protocolo);
            servico = view.findViewById(R.id.servico);
            agendamento = view.findViewById(R.id.agendamento);
            status = view.findViewById(R.id.status);
        }
    }
}
