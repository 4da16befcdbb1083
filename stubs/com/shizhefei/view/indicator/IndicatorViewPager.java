// Stand-in for ViewPagerIndicator's IndicatorViewPager (not served by any registry): ties an
// Indicator to a ViewPager, so a tab tap turns the page and a page turn selects the tab; the
// fragment adapter supplies both the tabs and the fragment pages.
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class IndicatorViewPager {

    private final Indicator indicator;
    private final ViewPager viewPager;
    private IndicatorPagerAdapter adapter;

    public IndicatorViewPager(Indicator indicator, ViewPager viewPager) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        indicator.setOnItemSelectListener((selectItemView, select, preSelect) -> {
            if (viewPager.getCurrentItem() != select) {
                viewPager.setCurrentItem(select, true);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Only while this pager still shows this object's adapter.
                if (adapter != null && viewPager.getAdapter() == adapter.getPagerAdapter()) {
                    indicator.onPageScrolled(position, positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (adapter != null && viewPager.getAdapter() == adapter.getPagerAdapter()) {
                    indicator.setCurrentItem(position);
                }
            }
        });
    }

    public IndicatorPagerAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(IndicatorPagerAdapter adapter) {
        this.adapter = adapter;
        indicator.setAdapter(adapter.getIndicatorAdapter());
        viewPager.setAdapter(adapter.getPagerAdapter());
        indicator.setCurrentItem(viewPager.getCurrentItem());
    }

    public abstract static class IndicatorPagerAdapter {
        abstract Indicator.IndicatorAdapter getIndicatorAdapter();

        abstract PagerAdapter getPagerAdapter();

        /** Rebuilds the tabs and the pages from the adapter's current count. */
        public void notifyDataSetChanged() {
            getIndicatorAdapter().notifyDataSetChanged();
            getPagerAdapter().notifyDataSetChanged();
        }
    }

    /** Tabs from getViewForTab, pages from getFragmentForPage, added to the given manager. */
    public abstract static class IndicatorFragmentPagerAdapter extends IndicatorPagerAdapter {

        private final FragmentManager fragmentManager;

        private final Indicator.IndicatorAdapter indicatorAdapter = new Indicator.IndicatorAdapter() {
            @Override
            public int getCount() {
                return IndicatorFragmentPagerAdapter.this.getCount();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return getViewForTab(position, convertView, parent);
            }
        };

        private final PagerAdapter pagerAdapter = new PagerAdapter() {
            private FragmentTransaction transaction;
            private Fragment primary;

            @Override
            public int getCount() {
                return IndicatorFragmentPagerAdapter.this.getCount();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                if (transaction == null) {
                    transaction = fragmentManager.beginTransaction();
                }
                Fragment fragment = getFragmentForPage(position);
                if (fragment.isDetached()) {
                    transaction.attach(fragment);
                } else if (!fragment.isAdded()) {
                    transaction.add(container.getId(), fragment);
                }
                if (fragment != primary) {
                    fragment.setMenuVisibility(false);
                }
                return fragment;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                if (transaction == null) {
                    transaction = fragmentManager.beginTransaction();
                }
                transaction.detach((Fragment) object);
                if (object == primary) {
                    primary = null;
                }
            }

            @Override
            public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                Fragment fragment = (Fragment) object;
                if (fragment != primary) {
                    if (primary != null) {
                        primary.setMenuVisibility(false);
                    }
                    fragment.setMenuVisibility(true);
                    primary = fragment;
                }
            }

            @Override
            public void finishUpdate(@NonNull ViewGroup container) {
                if (transaction != null) {
                    transaction.commitNowAllowingStateLoss();
                    transaction = null;
                }
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return ((Fragment) object).getView() == view;
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                for (int i = 0; i < getCount(); i++) {
                    if (getFragmentForPage(i) == object) {
                        return i;
                    }
                }
                return POSITION_NONE;
            }
        };

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract Fragment getFragmentForPage(int position);

        @Override
        Indicator.IndicatorAdapter getIndicatorAdapter() {
            return indicatorAdapter;
        }

        @Override
        PagerAdapter getPagerAdapter() {
            return pagerAdapter;
        }
    }
}
