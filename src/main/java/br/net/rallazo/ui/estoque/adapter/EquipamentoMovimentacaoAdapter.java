package br.net.rallazo.ui.estoque.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.net.rallazo.Activity.Fechamento.Instalacao.Fibra.FechInstFibraActivity;
import br.net.rallazo.Class.Estoque.Equipamento.Equipamento;
import br.net.rallazo.tecnico.online1.R;

import java.util.List;

/**
 * The equipment a closing moves, one row each with a button that takes it off the list.
 */
public class EquipamentoMovimentacaoAdapter extends RecyclerView.Adapter<EquipamentoMovimentacaoAdapter.Linha> {

    private List<Equipamento> equipamentos;
    private final Context context;

    public EquipamentoMovimentacaoAdapter(List<Equipamento> equipamentos, Context context) {
        this.equipamentos = equipamentos;
        this.context = context;
    }

    public void atualizarLista(List<Equipamento> equipamentos) {
        this.equipamentos = equipamentos;
    }

    @NonNull
    @Override
    public Linha onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Linha(LayoutInflater.from(context).inflate(R.layout.item_movimentacao, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Linha linha, int position) {
        Equipamento equipamento = equipamentos.get(position);
        linha.descricao.setText(equipamento.toString());
        linha.remover.setOnClickListener(v -> {
            if (context instanceof FechInstFibraActivity) {
                ((FechInstFibraActivity) context).removerEquipamento(equipamento);
            }
        });
    }

    @Override
    public int getItemCount() {
        return equipamentos.size();
    }

    static class Linha extends RecyclerView.ViewHolder {
        final TextView descricao;
        final Button remover;

        Linha(View view) {
            super(view);
            descricao = view.findViewById(R.id.descricao);
            remover = view.findViewById(R.id.remover);
        }
    }
}
