package br.net.rallazo.ui.estoque.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import br.net.rallazo.tecnico.online1.R;

/**
 * One row of text per stock item. A null item stands for an empty stock; an item without a code is
 * the placeholder shown while the list loads.
 */
public abstract class EstoqueAdapter<T> extends RecyclerView.Adapter<EstoqueAdapter.ViewHolder> {

    private List<T> items;
    private final FragmentActivity activity;
    private final int vazio;

    EstoqueAdapter(List<T> items, FragmentActivity activity, int vazio) {
        this.items = items;
        this.activity = activity;
        this.vazio = vazio;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    /** The row's text, or null for the placeholder. */
    abstract String descricao(@NonNull T item);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_estoque, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T item = items.get(position);
        String descricao = item == null ? activity.getString(vazio) : descricao(item);
        holder.descricao.setText(descricao != null ? descricao : activity.getString(R.string.carregando));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView descricao;

        ViewHolder(View view) {
            super(view);
            descricao = view.findViewById(R.id.descricao);
        }
    }
}
