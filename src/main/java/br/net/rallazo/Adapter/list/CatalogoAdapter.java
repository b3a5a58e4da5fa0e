/*
 * Backs a filterable list of catalogue items, matched by catalogue item id when adding or
 * removing. items is what the adapter reports and shows, and originalItems is the unfiltered set,
 * copied from items the first time a filter runs. add and remove change the superclass list, items
 * and, once it exists, originalItems, so later filters see the change, and the filter's lock
 * object guards those list changes.
 */
package br.net.rallazo.Adapter.list;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.net.rallazo.Class.Estoque.Equipamento.Catalogo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CatalogoAdapter extends ArrayAdapter<Catalogo> {
    private final CatalogoFilter filter = new CatalogoFilter();
    private List<Catalogo> items;
    private List<Catalogo> originalItems;

    public CatalogoAdapter(@NonNull Context context, int resource, @NonNull List<Catalogo> storeDataLst) {
        super(context, resource, storeDataLst);
        this.items = storeDataLst;
    }


    /**
     * Count and positions come from items rather than the superclass list, so after filtering only
     * the matches are shown.
     */
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Catalogo getItem(int position) {
        return items.get(position);
    }

    /**
     * Removes the first entry whose id equals the object's from items and from originalItems, so a
     * different instance with the same id also goes; each removal takes the lock on its own.
     */
    @Override
    public void remove(@Nullable Catalogo object) {
        if (object != null) {
            synchronized (filter.lock) {
                super.remove(object);
            }
            int i = 0;
            while (i < this.items.size()) {
                if (object.getIdItemCatalogo().longValue() == this.items.get(i).getIdItemCatalogo().longValue()){
                    break;
                }
                i++;
            }
            if (i < this.items.size()){
                synchronized (filter.lock) {
                    this.items.remove(i);
                }
            }
            // As with the items list, only removes when a match was found.
            if (this.originalItems != null && this.originalItems.size() > 0){
                i = 0;
                while (i < this.originalItems.size()) {
                    if (object.getIdItemCatalogo().longValue() == this.originalItems.get(i).getIdItemCatalogo().longValue()){
                        break;
                    }
                    i++;
                }
                if (i < this.originalItems.size()){
                    synchronized (filter.lock) {
                        this.originalItems.remove(i);
                    }
                }
            }
        }
    }

    /**
     * Each list is checked for the id separately. For example, with a filter active, an item with
     * id 7 that is in originalItems but not in items is added to items and the superclass list
     * only.
     */
    @Override
    public void add(@Nullable Catalogo object) {
        if (object != null) {
            boolean add = true;
            for (Catalogo temp : items) {
                if (object.getIdItemCatalogo().longValue() == temp.getIdItemCatalogo().longValue()) {
                    add = false;
                    break;
                }
            }
            if (add) {
                synchronized (filter.lock) {
                    super.add(object);
                    // The contains check avoids a second copy when items is the very list
                    // super.add has just appended to.
                    if (!this.items.contains(object)) {
                        this.items.add(object);
                    }
                }
            }

            add = true;
            // While originalItems is null nothing more is done; the first filter copies items,
            // which already holds the object.
            if (Objects.nonNull(this.originalItems)) {
                for (Catalogo temp : originalItems) {
                    if (object.getIdItemCatalogo().longValue() == temp.getIdItemCatalogo().longValue()) {
                        add = false;
                        break;
                    }
                }
                if (add) {
                    synchronized (filter.lock) {
                        this.originalItems.add(object);
                    }
                }
            }
        }
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return filter;
    }

    public class CatalogoFilter extends Filter {
        private final Object lock = new Object();

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            if (originalItems == null) {
                synchronized (lock) {
                    originalItems = new ArrayList<>(items);
                }
            }

            // A null or empty prefix returns originalItems itself, so once it is published items
            // and originalItems are one list, and later adds and removes act on both at once.
            if (prefix == null || prefix
                    .length() == 0) {
                synchronized (lock) {
                    results.values = originalItems;
                    results.count = originalItems.size();
                }
            } else {
                // Matching is a case-insensitive substring test on toString in the default locale;
                // the prefix 'Cab' becomes 'cab' and keeps an item whose toString is 'Cabo 10m'.
                String searchStrLowerCase = prefix.toString().toLowerCase();

                ArrayList<Catalogo> matchValues = new ArrayList<>();

                synchronized (lock) {
                    for (Catalogo dataItem : originalItems) {
                        if (dataItem.toString().toLowerCase().contains(searchStrLowerCase)) {
                            matchValues.add(dataItem);
                        }
                    }
                }

                results.values = matchValues;
                results.count = matchValues.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // performFiltering sets values in both branches, so items is replaced here; a count of
            // zero invalidates the data instead of reporting a change.
            if (results.values != null) {
                items = (List<Catalogo>) results.values;
            } else {
                items = null;
            }
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
