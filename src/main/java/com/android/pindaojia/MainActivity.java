/*
 * Hosts five bottom tabs, each backed by a fragment that is created on first use and then only
 * shown or hidden inside main_content, never replaced. A RadioGroup listener maps the checked
 * button to its index and calls ChangeMainFragment, which also checks the matching button and
 * tells a registered DataChange listener the new index. On create, fragments are looked up by the
 * tag "main_tab" plus index, so fragments the FragmentManager restored are reused rather than
 * added twice. Activity and permission results whose request code has a zero upper half are passed
 * on to every added fragment, nested child fragments included.
 */
package com.android.pindaojia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.pindaojia.app.BaseActivity;
import com.android.pindaojia.fragment.Fragment1;
import com.android.pindaojia.fragment.Fragment2;
import com.android.pindaojia.fragment.Fragment3;
import com.android.pindaojia.fragment.Fragment4;
import com.android.pindaojia.fragment.Fragment5;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面：底部五个标签 首页 / 热搜 / 广场 / 分类 / 我的
 */
public class MainActivity extends BaseActivity {

    /**
     * Button ids in tab order; the position in this array is the index used by fragments, curr and
     * newTab.
     */
    private static final int[] TAB_IDS = {R.id.main_tab_0, R.id.main_tab_1, R.id.main_tab_2, R.id.main_tab_3, R.id.main_tab_4};
    private Fragment[] fragments = new Fragment[5];
    /**
     * Index of the visible tab; it starts at -1 so the first ChangeMainFragment(0) is not skipped.
     */
    private int curr = -1;
    private DataChange dataChange;
    private RadioGroup mainTab;

    /**
     * Receives the new index after each tab switch; only one listener is held, set through
     * setData, and a later call replaces it.
     */
    public interface DataChange {
        void setDataChange(int curr);
    }

    public void setData(DataChange d) {
        this.dataChange = d;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < fragments.length; i++) {
            // Null unless the FragmentManager restored a fragment under this tag.
            fragments[i] = fm.findFragmentByTag("main_tab" + i);
        }
        mainTab = (RadioGroup) findViewById(R.id.main_tab);
        mainTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == checkedId) {
                        ChangeMainFragment(i);
                    }
                }
            }
        });
        ChangeMainFragment(0);
    }

    //切换底部标签
    public void ChangeMainFragment(int index) {
        // Also ends the loop when setChecked below fires the RadioGroup listener again for the
        // same index, because curr is already updated by then.
        if (index == curr) {
            return;
        }
        curr = index;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i != index && fragments[i] != null) {
                ft.hide(fragments[i]);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            ft.add(R.id.main_content, fragments[index], "main_tab" + index);
        } else {
            ft.show(fragments[index]);
        }
        // commitAllowingStateLoss lets the switch go through even after the state was saved, at
        // the cost that such a change may not be restored.
        ft.commitAllowingStateLoss();
        ((RadioButton) findViewById(TAB_IDS[index])).setChecked(true);
        if (dataChange != null) {
            dataChange.setDataChange(index);
        }
    }

    /**
     * Index 0 and any unknown index give Fragment1; indexes 1 to 4 give Fragment2 to Fragment5.
     */
    private Fragment newTab(int index) {
        switch (index) {
            case 1:
                return new Fragment2();
            case 2:
                return new Fragment3();
            case 3:
                return new Fragment4();
            case 4:
                return new Fragment5();
            default:
                return new Fragment1();
        }
    }

    //碎片用getActivity()发起的请求，结果交给各个碎片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The support FragmentActivity puts a fragment index in the upper 16 bits of requests that
        // a fragment starts itself. A zero there means the request went through the activity, for
        // example getActivity().startActivityForResult, so the result is fanned out here to every
        // added fragment.
        if ((requestCode >> 16) == 0) {
            for (Fragment fragment : addedFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if ((requestCode >> 16) == 0) {
            for (Fragment fragment : addedFragments()) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    private Fragment[] addedFragments() {
        ArrayList<Fragment> added = new ArrayList<>();
        addAdded(getSupportFragmentManager(), added);
        return added.toArray(new Fragment[added.size()]);
    }

    //翻页里的子碎片（如首页的Fragment_Group）也收到结果
    private void addAdded(FragmentManager fm, List<Fragment> added) {
        List<Fragment> list = fm.getFragments();
        if (list == null) {
            return;
        }
        for (Fragment fragment : list) {
            if (fragment != null && fragment.isAdded()) {
                added.add(fragment);
                addAdded(fragment.getChildFragmentManager(), added);
            }
        }
    }
}
