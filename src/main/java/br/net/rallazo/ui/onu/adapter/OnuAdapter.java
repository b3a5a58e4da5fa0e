/*
 * Lists the technician's ONUs, one radio button per row labelled with name and MAC, and keeps the
 * single choice itself in posicaoSelecionada rather than in a radio group. The constructor marks
 * the earlier choice by product code. A tap records the row's position and redraws every row, and
 * callers read the result through getSelecionado or getPosicaoSelecionada.
 */
package br.net.rallazo.ui.onu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.net.rallazo.Class.Estoque.Equipamento.Equipamento;
import br.net.rallazo.tecnico.online1.R;

import java.util.List;

/**
 * The technician's ONUs as a single-choice list; the earlier choice starts marked.
 */
public class OnuAdapter extends RecyclerView.Adapter<OnuAdapter.Linha> {

    private final List<Equipamento> onus;
    private final Context context;
    /**
     * -1 means nothing is chosen. It stays -1 when no earlier choice is given or when no ONU
     * matches it.
     */
    private int posicaoSelecionada = -1;

    public OnuAdapter(List<Equipamento> onus, Context context, Equipamento selecionado) {
        this.onus = onus;
        this.context = context;
        // Matches by product code value, not identity, so every code compared must be non-null. If
        // several ONUs share the code, the last one wins.
        for (int i = 0; selecionado != null && i < onus.size(); i++) {
            if (onus.get(i).getCodProduto().longValue() == selecionado.getCodProduto().longValue()) {
                posicaoSelecionada = i;
            }
        }
    }

    public Equipamento getSelecionado() {
        return posicaoSelecionada >= 0 ? onus.get(posicaoSelecionada) : null;
    }

    public int getPosicaoSelecionada() {
        return posicaoSelecionada;
    }

    @NonNull
    @Override
    public Linha onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Linha((RadioButton) LayoutInflater.from(context).inflate(R.layout.item_onu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Linha linha, int position) {
        linha.onu.setText(String.format("%s - %s", onus.get(position).getNomeProduto(), onus.get(position).getMac()));
        linha.onu.setChecked(position == posicaoSelecionada);
        linha.onu.setOnClickListener(v -> {
            // The adapter position at click time is used, so the choice stays correct after rows
            // shift.
            posicaoSelecionada = linha.getAdapterPosition();
            // Rebinding every row unchecks the previous choice, since each row's checked state
            // comes only from posicaoSelecionada.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return onus.size();
    }

    static class Linha extends RecyclerView.ViewHolder {
        final RadioButton onu;

        Linha(RadioButton onu) {
            super(onu);
            this.onu = onu;
        }
    }
}
