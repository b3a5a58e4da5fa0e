/*
 * Backs a filterable list of equipment, matched by product code. items holds what the adapter
 * shows and originalItems the unfiltered set, which the first filter copies from items. The
 * filter's lock is the adapter itself, so the synchronized add and remove exclude the filter's
 * guarded blocks; filtering copies originalItems under that lock and then scans the copy without
 * it.
 */
package br.net.rallazo.Adapter.list;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.net.rallazo.Class.Estoque.Equipamento.Equipamento;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EquipamentoAdapter extends ArrayAdapter<Equipamento> {
    private final EquipamentoFilter filter = new EquipamentoFilter();
    private List<Equipamento> items;
    private List<Equipamento> originalItems;

    public EquipamentoAdapter(@NonNull Context context, int resource, @NonNull List<Equipamento> storeDataLst) {
        super(context, resource, storeDataLst);
        this.items = storeDataLst;
    }

    /**
     * Returns the list currently shown, not a copy: after a filter it is the match list or
     * originalItems, and changes to it change what the adapter reports.
     */
    public List<Equipamento> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Equipamento getItem(int position) {
        return items.get(position);
    }

    /**
     * Takes out the first entry with a matching product code from items and from originalItems, so
     * an instance with an equal code that is not the same object is still removed.
     */
    @Override
    public synchronized void remove(@Nullable Equipamento object) {
        if (object != null) {
            super.remove(object);
            int i = 0;
            while (i < this.items.size()) {
                if (object.getCodProduto().longValue() == this.items.get(i).getCodProduto().longValue()){
                    break;
                }
                i++;
            }
            if (i < this.items.size()){
                this.items.remove(i);
            }
            // Guard so an unknown product code removes nothing from the original list.
            if (this.originalItems != null && this.originalItems.size() > 0){
                i = 0;
                while (i < this.originalItems.size()) {
                    if (object.getCodProduto().longValue() == this.originalItems.get(i).getCodProduto().longValue()){
                        break;
                    }
                    i++;
                }
                if (i < this.originalItems.size()){
                    this.originalItems.remove(i);
                }
            }
        }
    }

    /**
     * Each list is checked for the product code on its own. For example, code 42 that is present
     * in originalItems but hidden by the filter is put back into items and the superclass list,
     * while originalItems stays as it is.
     */
    @Override
    public synchronized void add(@Nullable Equipamento object) {
        if (object != null) {
            boolean add = true;
            for (Equipamento temp : items) {
                if (object.getCodProduto().longValue() == temp.getCodProduto().longValue()) {
                    add = false;
                    break;
                }
            }
            if (add) {
                super.add(object);
                if (!this.items.contains(object)) {
                    this.items.add(object);
                }
            }

            add = true;
            if (Objects.nonNull(this.originalItems)) {
                for (Equipamento temp : originalItems) {
                    if (object.getCodProduto().longValue() == temp.getCodProduto().longValue()) {
                        add = false;
                        break;
                    }
                }
                if (add) {
                    this.originalItems.add(object);
                }
            }
        }
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return filter;
    }

    public class EquipamentoFilter extends Filter {
        private final Object lock = EquipamentoAdapter.this;

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            if (originalItems == null) {
                synchronized (lock) {
                    originalItems = new ArrayList<>(items);
                }
            }

            // With no prefix the result is originalItems itself, so after publishing, items and
            // originalItems are the same list.
            if (prefix == null || prefix
                    .length() == 0) {
                synchronized (lock) {
                    results.values = originalItems;
                    results.count = originalItems.size();
                }
            } else {
                String searchStrLowerCase = prefix.toString().toLowerCase();

                ArrayList<Equipamento> matchValues = new ArrayList<>();

                List<Equipamento> snapshot;
                // The copy lets the scan run without holding the adapter's monitor, so add and
                // remove are not blocked during matching; a change made meanwhile is not in this
                // result.
                synchronized (lock) {
                    snapshot = new ArrayList<>(originalItems);
                }

                // Case-insensitive substring match on toString in the default locale: prefix 'ROT'
                // matches an item whose toString is 'Roteador'.
                for (Equipamento dataItem : snapshot) {
                    if (dataItem.toString().toLowerCase().contains(searchStrLowerCase)) {
                        matchValues.add(dataItem);
                    }
                }

                results.values = matchValues;
                results.count = matchValues.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            if (results.values != null) {
                items = (List<Equipamento>) results.values;
            } else {
                items = null;
            }
            // An empty match list invalidates the data instead of reporting a change.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
