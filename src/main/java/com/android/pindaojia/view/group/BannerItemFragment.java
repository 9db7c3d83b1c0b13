/*
 * Shows one page of a banner carousel. newInstance stores the image address and the link rule in
 * the fragment's arguments Bundle, because arguments are kept when the system recreates the
 * fragment. onCreateView loads the image with ObjectUtils.photo2. Each tap wraps the link in a new
 * BannerUintPojo as return_type and passes it to JumpUtils.jumpToEveryWhere together with the
 * activity and this fragment.
 */
package com.android.pindaojia.view.group;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.pindaojia.R;
import com.android.pindaojia.pojo.BannerUintPojo;
import com.android.pindaojia.utils.JumpUtils;
import com.android.pindaojia.utils.ObjectUtils;

/**
 * 轮播图的一页：显示图片，点击按链接（return_type）跳转
 */
public class BannerItemFragment extends Fragment {
    private static final String ARG_THUMB = "thumb";
    private static final String ARG_LINK = "link";

    /**
     * @param thumb 图片地址
     * @param size  轮播图总数（页面里不用）
     * @param link  跳转规则，交给JumpUtils
     */
    public static BannerItemFragment newInstance(String thumb, int size, String link) {
        BannerItemFragment fragment = new BannerItemFragment();
        Bundle args = new Bundle();
        args.putString(ARG_THUMB, thumb);
        args.putString(ARG_LINK, link);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_banner_item, container, false);
        ImageView image = (ImageView) view.findViewById(R.id.banner_item_img);
        // getArguments() is non-null only when the fragment was built through newInstance, so that
        // is the required way to create it.
        ObjectUtils.photo2(getActivity(), getArguments().getString(ARG_THUMB), image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BannerUintPojo pojo = new BannerUintPojo();
                // return_type is the only pojo field filled here; the rest keep their defaults.
                pojo.return_type = getArguments().getString(ARG_LINK);
                JumpUtils.jumpToEveryWhere(getActivity(), pojo, BannerItemFragment.this);
            }
        });
        return view;
    }
}
