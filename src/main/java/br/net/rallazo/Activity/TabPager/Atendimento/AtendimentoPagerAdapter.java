/*
 * Supplies the two tabs of a fragment pager. Position 0 builds a new ListOSNow and position 1 a
 * new ListOSTomorrow, each with a fixed title. The constructor's behavior flag lets only the
 * visible page reach the resumed state.
 */
package br.net.rallazo.Activity.TabPager.Atendimento;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class AtendimentoPagerAdapter extends FragmentPagerAdapter {
    public AtendimentoPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Any position other than 1 falls back to a new ListOSNow. Each newInstance call also
        // replaces that class's static instance, so getInstance then returns the page built here.
        Fragment page;
        switch (position) {
        case 0:
            page = ListOSNow.newInstance();
            break;
        case 1:
            page = ListOSTomorrow.newInstance();
            break;
        default:
            page = ListOSNow.newInstance();
        }

        return page;
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem and getPageTitle.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "OS's de Hoje";
            case 1:
                return "OS's de amanha";
        }

        // Only reached for positions outside 0 and 1, where the base pager adapter gives no title.
        return super.getPageTitle(position);
    }
}
