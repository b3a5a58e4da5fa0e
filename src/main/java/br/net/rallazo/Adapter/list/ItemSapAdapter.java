/*
 * Backs a filterable list of ItemSap entries, matched by item code compared without regard to
 * case. items is what the adapter shows and originalItems the unfiltered set, copied from items
 * the first time a filter runs. add and remove do all their list work while holding the filter's
 * lock, so they do not overlap the filter's guarded reads of originalItems.
 */
package br.net.rallazo.Adapter.list;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.net.rallazo.Class.Extra.ItemSap;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ItemSapAdapter extends ArrayAdapter<ItemSap> {
    private final ItemSapFilter filter = new ItemSapFilter();
    private List<ItemSap> items;
    private List<ItemSap> originalItems;

    public ItemSapAdapter(@NonNull Context context, int resource, @NonNull List<ItemSap> storeDataLst) {
        super(context, resource, storeDataLst);
        this.items = storeDataLst;
    }


    /**
     * Both read items, so count and positions follow the latest published filter result.
     */
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ItemSap getItem(int position) {
        return items.get(position);
    }

    /**
     * Codes are compared with equalsIgnoreCase, so removing 'ab12' also removes the first entry
     * coded 'AB12' from items and from originalItems.
     */
    @Override
    public void remove(@Nullable ItemSap object) {
        if (object != null) {
            synchronized (filter.lock) {
                super.remove(object);
                int i = 0;
                while (i < this.items.size()) {
                    if (object.getItemCode().equalsIgnoreCase(this.items.get(i).getItemCode())){
                        break;
                    }
                    i++;
                }
                if (i < this.items.size()){
                    this.items.remove(i);
                }
                // Skips removal when no code matched in the original list either.
                if (this.originalItems != null && this.originalItems.size() > 0){
                    i = 0;
                    while (i < this.originalItems.size()) {
                        if (object.getItemCode().equalsIgnoreCase(this.originalItems.get(i).getItemCode())){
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
    }

    /**
     * An item whose code already appears in items, ignoring case, is not added to the superclass
     * list or items. originalItems is checked separately, so an item hidden by the filter but
     * already in originalItems returns to items alone.
     */
    @Override
    public void add(@Nullable ItemSap object) {
        if (object != null) {
            synchronized (filter.lock) {
                boolean add = true;
                for (ItemSap temp : items) {
                    if (object.getItemCode().equalsIgnoreCase(temp.getItemCode())) {
                        add = false;
                        break;
                    }
                }
                if (add) {
                    super.add(object);
                    // Stops a second copy when items is the list super.add has just appended to.
                    if (!this.items.contains(object)) {
                        this.items.add(object);
                    }
                }

                add = true;
                // Before the first filter originalItems is null and is left so; that filter later
                // copies items, which then includes the new item.
                if (Objects.nonNull(this.originalItems)) {
                    for (ItemSap temp : originalItems) {
                        if (object.getItemCode().equalsIgnoreCase(temp.getItemCode())) {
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
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return filter;
    }

    public class ItemSapFilter extends Filter {
        private final Object lock = new Object();

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            if (originalItems == null) {
                synchronized (lock) {
                    originalItems = new ArrayList<>(items);
                }
            }

            // An empty or null prefix publishes originalItems itself, so items and originalItems
            // then become one list.
            if (prefix == null || prefix
                    .length() == 0) {
                synchronized (lock) {
                    results.values = originalItems;
                    results.count = originalItems.size();
                }
            } else {
                // Matching lower-cases both sides in the default locale and keeps items whose
                // toString contains the prefix, e.g. 'cab' keeps 'Cabo 10m'.
                String searchStrLowerCase = prefix.toString().toLowerCase();

                ArrayList<ItemSap> matchValues = new ArrayList<>();

                // The scan runs under the lock, so add and remove wait until it ends.
                synchronized (lock) {
                    for (ItemSap dataItem : originalItems) {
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
            if (results.values != null) {
                items = (List<ItemSap>) results.values;
            } else {
                items = null;
            }
            // performFiltering sets values in both branches; an empty match list invalidates the
            // data rather than reporting a change.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
