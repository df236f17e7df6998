/*
 * Stand-in for the PopTabView library's filter tab bar. Each addFilterItem adds a tab (a
 * TextView with the group name). Tapping a tab opens a choice dialog: a single-choice list for a
 * plain group, or one radio group per option for a two-level group (entries with children).
 * The choice goes through the ResultLoader and is reported to the OnPopTabSetListener:
 * onSingleChecked (or onSortChecked for group type 2) with getSingleResult2Map for a plain
 * group, onPopTabSet with getMultiResult2Map for a two-level group. The tab then shows
 * getResultShowValues of the chosen entries when setShowCheck2Text(true).
 * selectItems / selectSubItems run the same path without the dialog.
 */
package com.ccj.poptabview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ccj.poptabview.base.BaseFilterTabBean;
import com.ccj.poptabview.listener.OnPopTabSetListener;
import com.ccj.poptabview.loader.PopEntityLoader;
import com.ccj.poptabview.loader.PopEntityLoaderImp;
import com.ccj.poptabview.loader.ResultLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopTabView extends LinearLayout {

    /** Group type whose plain choices are reported through onSortChecked. */
    public static final int TYPE_SORT = 2;

    private static class Group {
        String name;
        List<BaseFilterTabBean> beans;
        int type;
        int singleOrMultiply;
        TextView tab;
        List<Integer> chosen = new ArrayList<>();
        Map<Integer, ArrayList<Integer>> subChosen = new HashMap<>();
    }

    private final List<Group> mGroups = new ArrayList<>();
    private OnPopTabSetListener mListener;
    private PopEntityLoader mEntityLoader = new PopEntityLoaderImp();
    private ResultLoader<?> mResultLoader;
    private boolean mShowCheck2Text;
    private int mTabIconRes;

    public PopTabView(Context context) {
        this(context, null);
    }

    public PopTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setShowCheck2Text(boolean showCheck2Text) {
        mShowCheck2Text = showCheck2Text;
    }

    public PopTabView setOnPopTabSetListener(OnPopTabSetListener listener) {
        mListener = listener;
        return this;
    }

    public PopTabView setPopEntityLoader(PopEntityLoader loader) {
        mEntityLoader = loader == null ? new PopEntityLoaderImp() : loader;
        return this;
    }

    public PopTabView setResultLoader(ResultLoader loader) {
        mResultLoader = loader;
        return this;
    }

    public PopTabView addFilterItem(String groupName, List<? extends BaseFilterTabBean> data,
                                    int groupType, int singleOrMultiply) {
        final Group group = new Group();
        group.name = groupName == null ? "" : groupName;
        group.beans = data == null ? new ArrayList<BaseFilterTabBean>() : new ArrayList<BaseFilterTabBean>(data);
        group.type = groupType;
        group.singleOrMultiply = singleOrMultiply;
        TextView tab = new TextView(getContext());
        tab.setText(group.name);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        tab.setPadding(pad, pad, pad, pad);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showChooser(mGroups.indexOf(group));
            }
        });
        group.tab = tab;
        applyIcon(tab);
        mGroups.add(group);
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return this;
    }

    public void setTab_drawable_icon(int drawableRes) {
        mTabIconRes = drawableRes;
        for (Group g : mGroups) {
            applyIcon(g.tab);
        }
    }

    private void applyIcon(TextView tab) {
        if (mTabIconRes == 0) {
            return;
        }
        try {
            tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, mTabIconRes, 0);
        } catch (RuntimeException e) {
            // missing drawable: keep the text only
        }
    }

    public int getTabCount() {
        return mGroups.size();
    }

    public TextView getTabView(int groupIndex) {
        return mGroups.get(groupIndex).tab;
    }

    private boolean isTwoLevel(Group g) {
        for (BaseFilterTabBean bean : g.beans) {
            List<? extends BaseFilterTabBean> children = mEntityLoader.getChildren(bean);
            if (children != null && !children.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** Opens the choice dialog of a tab, as a tap on it does. */
    public void showChooser(final int groupIndex) {
        if (groupIndex < 0 || groupIndex >= mGroups.size()) {
            return;
        }
        final Group g = mGroups.get(groupIndex);
        // The choices open in an AlertDialog in this stub, while the PopTabView library shows them
        // in a popup window below the tab.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext()).setTitle(g.name);
        if (isTwoLevel(g)) {
            final List<RadioGroup> radioGroups = new ArrayList<>();
            LinearLayout content = new LinearLayout(getContext());
            content.setOrientation(VERTICAL);
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            content.setPadding(pad, pad / 2, pad, 0);
            for (int i = 0; i < g.beans.size(); i++) {
                TextView title = new TextView(getContext());
                title.setText(mEntityLoader.getLabel(g.beans.get(i)));
                content.addView(title);
                RadioGroup rg = new RadioGroup(getContext());
                List<? extends BaseFilterTabBean> children = mEntityLoader.getChildren(g.beans.get(i));
                ArrayList<Integer> current = g.subChosen.get(i);
                for (int j = 0; children != null && j < children.size(); j++) {
                    RadioButton rb = new RadioButton(getContext());
                    rb.setId(View.generateViewId());
                    rb.setTag(j);
                    rb.setText(mEntityLoader.getLabel(children.get(j)));
                    rg.addView(rb);
                    if (current != null && current.contains(j)) {
                        rg.check(rb.getId());
                    }
                }
                radioGroups.add(rg);
                content.addView(rg);
            }
            ScrollView scroll = new ScrollView(getContext());
            scroll.addView(content);
            builder.setView(scroll)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Map<Integer, List<Integer>> choices = new HashMap<>();
                            for (int i = 0; i < radioGroups.size(); i++) {
                                RadioGroup rg = radioGroups.get(i);
                                View checked = rg.findViewById(rg.getCheckedRadioButtonId());
                                if (checked != null) {
                                    List<Integer> one = new ArrayList<>();
                                    one.add((Integer) checked.getTag());
                                    choices.put(i, one);
                                }
                            }
                            selectSubItems(groupIndex, choices);
                        }
                    })
                    .setNegativeButton("重置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            selectSubItems(groupIndex, new HashMap<Integer, List<Integer>>());
                        }
                    });
        } else {
            String[] labels = new String[g.beans.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = mEntityLoader.getLabel(g.beans.get(i));
            }
            int checked = g.chosen.isEmpty() ? -1 : g.chosen.get(0);
            builder.setSingleChoiceItems(labels, checked, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    selectItems(groupIndex, which);
                }
            }).setNegativeButton("重置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    selectItems(groupIndex);
                }
            });
        }
        builder.show();
    }

    /**
     * Chooses entries of a plain tab (no positions clears it) and reports them, as the dialog
     * does.
     */
    @SuppressWarnings("unchecked")
    public void selectItems(int groupIndex, int... itemPositions) {
        Group g = mGroups.get(groupIndex);
        g.chosen.clear();
        List<BaseFilterTabBean> chosen = new ArrayList<>();
        for (int p : itemPositions) {
            if (p >= 0 && p < g.beans.size() && !g.chosen.contains(p)) {
                g.chosen.add(p);
                chosen.add(g.beans.get(p));
            }
        }
        Map<String, String> params = mResultLoader == null
                ? labelsMap(g, chosen) : mResultLoader.getSingleResult2Map(chosen);
        showResult(g, groupIndex, chosen);
        if (mListener != null) {
            if (g.type == TYPE_SORT) {
                mListener.onSortChecked(params);
            } else {
                mListener.onSingleChecked(params);
            }
        }
    }

    /**
     * Chooses second-level entries of a two-level tab (option position to chosen child positions;
     * an empty map clears it) and reports them, as the dialog's OK does.
     */
    @SuppressWarnings("unchecked")
    public void selectSubItems(int groupIndex, Map<Integer, ? extends List<Integer>> choices) {
        Group g = mGroups.get(groupIndex);
        g.subChosen.clear();
        List<BaseFilterTabBean> chosenChildren = new ArrayList<>();
        for (Map.Entry<Integer, ? extends List<Integer>> e : choices.entrySet()) {
            int option = e.getKey();
            if (option < 0 || option >= g.beans.size() || e.getValue() == null) {
                continue;
            }
            List<? extends BaseFilterTabBean> children = mEntityLoader.getChildren(g.beans.get(option));
            ArrayList<Integer> valid = new ArrayList<>();
            for (Integer c : e.getValue()) {
                if (c != null && children != null && c >= 0 && c < children.size() && !valid.contains(c)) {
                    valid.add(c);
                    chosenChildren.add(children.get(c));
                }
            }
            if (!valid.isEmpty()) {
                g.subChosen.put(option, valid);
            }
        }
        Map<String, String> params = mResultLoader == null
                ? labelsMap(g, chosenChildren)
                : mResultLoader.getMultiResult2Map(new HashMap<>(g.subChosen), g.beans);
        String shown = showResult(g, groupIndex, chosenChildren);
        if (mListener != null) {
            mListener.onPopTabSet(groupIndex, g.name, params, shown);
        }
    }

    /** Without a ResultLoader: group name to the chosen labels. */
    private Map<String, String> labelsMap(Group g, List<BaseFilterTabBean> chosen) {
        Map<String, String> map = new HashMap<>();
        if (!chosen.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (BaseFilterTabBean b : chosen) {
                sb.append(mEntityLoader.getLabel(b)).append(',');
            }
            map.put(g.name, PopsTabUtils.builderToString(sb));
        }
        return map;
    }

    private String showResult(Group g, int groupIndex, List<BaseFilterTabBean> chosen) {
        String shown = null;
        if (!chosen.isEmpty()) {
            if (mResultLoader != null) {
                shown = mResultLoader.getResultShowValues(chosen, groupIndex);
            } else {
                StringBuilder sb = new StringBuilder();
                for (BaseFilterTabBean b : chosen) {
                    sb.append(mEntityLoader.getLabel(b)).append(',');
                }
                shown = PopsTabUtils.builderToString(sb);
            }
        }
        boolean hasChoice = shown != null && !shown.isEmpty();
        g.tab.setSelected(!chosen.isEmpty());
        g.tab.setText(mShowCheck2Text && hasChoice ? shown : g.name);
        return hasChoice ? shown : "";
    }
}
