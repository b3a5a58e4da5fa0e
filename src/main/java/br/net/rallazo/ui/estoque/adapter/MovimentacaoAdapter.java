/*
 * Shows the items a closing moves, one row each with the item's toString text and a remove button.
 * Removal is left to subclasses, which pass the item to the closing screen that is the adapter's
 * context. The screen changes its own list, and the adapter shows whatever list atualizarLista
 * last received.
 */
package br.net.rallazo.ui.estoque.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.net.rallazo.tecnico.online1.R;

import java.util.List;

/**
 * The items a closing moves, one row each with a button that takes it off the list.
 */
public abstract class MovimentacaoAdapter<T> extends RecyclerView.Adapter<MovimentacaoAdapter.Linha> {

    private List<T> itens;
    protected final Context context;

    MovimentacaoAdapter(List<T> itens, Context context) {
        this.itens = itens;
        this.context = context;
    }

    /**
     * Only replaces the reference; notifying the adapter is left to the caller.
     */
    public void atualizarLista(List<T> itens) {
        this.itens = itens;
    }

    /** Hands the item to the closing screen, which takes it off its list. */
    abstract void remover(T item);

    @NonNull
    @Override
    public Linha onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Linha(LayoutInflater.from(context).inflate(R.layout.item_movimentacao, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Linha linha, int position) {
        T item = itens.get(position);
        linha.descricao.setText(item.toString());
        // The click hands over the item bound here, not a position, so the screen receives the
        // object itself.
        linha.remover.setOnClickListener(v -> remover(item));
    }

    @Override
    public int getItemCount() {
        // The list is counted directly, so it must not be null.
        return itens.size();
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
