/*
 * Feeds a two-page pager, with equipment first and materials second. It creates each page fragment
 * through newInstance and supplies the tab titles.
 */
package br.net.rallazo.Activity.TabPager.Estoque;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class StockPagerAdapter extends FragmentPagerAdapter {

    public StockPagerAdapter(FragmentManager fm) {
        // Only the visible page is moved to the resumed state; the other pages stay at most
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0: {
                // newInstance also updates the fragment's static instance, so getInstance points
                // at the page made here.
                return ListEquipamentos.newInstance();
            }
            case 1: {
                return ListMateriais.newInstance();
            }
            default: {
                // Any position other than 0 or 1 falls back to the equipment list.
                return ListEquipamentos.newInstance();
            }
        }
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0: {
                return "Equipamentos";
            }
            case 1: {
                return "Materiais";
            }
            default: {
                // Other positions take the base PagerAdapter title, which is null.
                return super.getPageTitle(position);
            }
        }
    }
}
