/*
 * Decides where a tapped banner leads by testing its return_type string against the regex of each
 * EJumpStatus rule in a fixed else-if order, so the first rule that matches picks the branch. A
 * branch either starts an activity with extras, replaces the content of R.id.frament when the
 * context is already a BaseObject, or switches the page of a MainActivity. Which of these happens
 * depends on whether a fragment was passed and on the runtime type of the context. Branches that
 * need an id pull it from capture groups through regMatchOne and regMatch into a
 * BannerRegmatchPojo. The boolean result tells the caller whether a jump was carried out.
 */
package com.android.pindaojia.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.android.pindaojia.MainActivity;
import com.android.pindaojia.R;
import com.android.pindaojia.activity.BargainWeb;
import com.android.pindaojia.activity.BaseObject;
import com.android.pindaojia.activity.BaseWeb;
import com.android.pindaojia.activity.GoodsDetailActivity;
import com.android.pindaojia.activity.GoodsStoreActivity;
import com.android.pindaojia.activity.MainTab;
import com.android.pindaojia.activity.mine.LoginActivity;
import com.android.pindaojia.enums.EJumpStatus;
import com.android.pindaojia.fragment.group.Fragment_BrandDiscountMain;
import com.android.pindaojia.fragment.group.Fragment_EveryBodyBuy;
import com.android.pindaojia.fragment.group.Fragment_Group;
import com.android.pindaojia.fragment.group.Fragment_StoreStreet;
import com.android.pindaojia.fragment.member.Fragment_SameCity_Service;
import com.android.pindaojia.pojo.BannerRegmatchPojo;
import com.android.pindaojia.pojo.BannerUintPojo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 点击轮播图界面跳转规则
 *
 */
public class JumpUtils {

    /**
     * 根据return_type类型界面跳转
     *
     * @return 是否已处理跳转
     */
    public static boolean jumpToEveryWhere(Context mcontext, BannerUintPojo Apojo, Fragment fragment) {

        // Apojo must not be null, because its toString is called before any check.
        ReleaseManager.printLog("jumpToEveryWhere", Apojo.toString() + Apojo.return_type);
        // Null or empty return_type is rejected first; Pattern.matcher throws NullPointerException
        // on a null input, so every regex test below relies on this guard.
        if (Apojo.return_type == null || "".equals(Apojo.return_type)) {
            ReleaseManager.printLog("jumpToEveryWhere", "return_type是空的，jumpToEveryWhere不处理！！！！！！");
            return false;
        }

        /**
         * 限时秒抢：取出时间段，跳入MainTab
         */
        if (IsRegmatch(Apojo.return_type, EJumpStatus.EnumGoodkill.getRegmatch())) {
            // Because the rules form one else-if chain, a return_type that several patterns match
            // takes the earliest branch only; reordering the rules changes the routing.
            ReleaseManager.printLog(EJumpStatus.EnumGoodkill.getDescription());
            // The jump only happens when a fragment is passed; otherwise control leaves the chain
            // and reaches the final return false.
            if (fragment != null && fragment instanceof Fragment) {
                BannerRegmatchPojo pojo = regMatchOne(Apojo.return_type, EJumpStatus.EnumGoodkill.getRegmatch());
                // The text of the first capture group is parsed as an int; for example, a group of
                // "14" puts 14 into second_kill_time.
                int retlen = Integer.parseInt("" + pojo.X1);
                Intent intent = new Intent(mcontext, MainTab.class);
                intent.putExtra("tabsort_id", 0);
                intent.putExtra("tabsort_type", 9);
                intent.putExtra("second_kill_time", retlen);
                ReleaseManager.printLog("EnumGoodkill-retlen", "" + retlen);
                // Unlike the other MainTab branches, this one starts the activity from the context
                // rather than from the fragment.
                mcontext.startActivity(intent);
                return true;
            }

        }

        /**
         * 秒抢：跳入MainTab
         */
        else if (IsRegmatch(Apojo.return_type, EJumpStatus.EnumSeckill.getRegmatch())) {
            ReleaseManager.printLog(EJumpStatus.EnumSeckill.getDescription());

            if (fragment != null && fragment instanceof Fragment ) {
                Intent intent_tab = new Intent(mcontext, MainTab.class);
                intent_tab.putExtra("tabsort_id", 0);
                intent_tab.putExtra("tabsort_type", 3);
                // The launch goes through the fragment, so the context argument is used only to
                // build the Intent.
                fragment.startActivity(intent_tab);
                return true;
            }

        }

        /**
         * 免费试用：暂不处理
         */
        else if (IsRegmatch(Apojo.return_type, EJumpStatus.EnumFreeTest.getRegmatch())) {
            // A matched rule that takes no action still ends the chain, so the method returns
            // false and the caller may handle the banner itself.
            ReleaseManager.printLog(EJumpStatus.EnumFreeTest.getDescription());

        }

        /**
         * 品牌折扣
         */
        else if (IsRegmatch(Apojo.return_type, EJumpStatus.EnumBrandDiscount.getRegmatch())) {
            ReleaseManager.printLog(EJumpStatus.EnumBrandDiscount.getDescription());

            if (fragment != null && fragment instanceof Fragment ) {
                // With a fragment, a BaseObject screen is opened carrying the title and the
                // unchanged return_type.
                Intent intent_bd = new Intent(mcontext, BaseObject.class);
                intent_bd.putExtra("title", Apojo.title);
                intent_bd.putExtra("return_type", Apojo.return_type);

                fragment.startActivity(intent_bd);
               return true;
            } else if (mcontext != null && mcontext instanceof BaseObject) {
                // 当外层跳转的时候，实际内容
                BaseObject baseObject = (BaseObject) mcontext;
                // When the context is itself a BaseObject, the brand discount fragment replaces
                // whatever R.id.frament holds; commit schedules the transaction rather than
                // running it at once.
                FragmentManager fm = baseObject.getSupportFragmentManager();
                fm.beginTransaction().replace(R.id.frament, Fragment_BrandDiscountMain.newInstance()).commit();
                return true;
            }

        }


        /**
         * 返利分享：跳入MainTab
         */
        else if (IsRegmatch(Apojo.return_type, EJumpStatus.EnumSpread.getRegmatch())) {
            ReleaseManager.printLog(EJumpStatus.EnumSpread.getDescription());
            // Same launch as the seckill branch, differing only in the tabsort_type value.
            if (fragment != null && fragment instanceof Fragment ) {
                Intent intent_tabs = new Intent(mcontext, MainTab.class);
                intent_tabs.putExtra("tabsort_id", 0);
                intent_tabs.putExtra("tabsort_type", 8);
                fragment.startActivity(intent_tabs);
                return true;
            }
        }


        /**
         * 团购免邮：暂不处理
         */
        else if (IsRegmatch(Apojo.return_type, EJumpStatus.EnumFreePostage.getRegmatch())) {
            // Matched but unhandled, so the result is false.
            ReleaseManager.printLog(EJumpStatus.EnumFreePostage.getDescription());
        }

        /**
         * 大家都抢
         */
        else if (IsRegmatch(Apojo.return_type, EJumpStatus.EnumHotSail.getRegmatch())) {
            ReleaseManager.printLog(EJumpStatus.EnumHotSail.getDescription());
            // Follows the brand discount pattern: open BaseObject from a fragment, or fill
            // R.id.frament when already inside a BaseObject.
            if (fragment != null && fragment instanceof Fragment ) {
                Intent intenthot = new Intent(mcontext, BaseObject.class);
                intenthot.putExtra("title", Apojo.title);
                intenthot.putExtra("return_type", Apojo.return_type);
                fragment.startActivity(intenthot);
                return true;
            } else if (mcontext != null && mcontext instanceof BaseObject) {
                // 当外层跳转的时候，实际内容
                BaseObject baseObject = (BaseObject) mcontext;
                FragmentManager fm = baseObject.getSupportFragmentManager();
                fm.beginTransaction().replace(R.id.frament, Fragment_EveryBodyBuy.newInstance()).commit();
                return true;
            }

        }

        /**
         * 邻邦选品：暂不处理
         */
        else if (IsRegmatch(Apojo.return_type, EJumpStatus.EnumNeighbor.getRegmatch())) {
            // Neighbor and promote rules only log, leaving the result false.
            ReleaseManager.printLog(EJumpStatus.EnumNeighbor.getDescription());
        }

        /**
         * 推广：暂不处理
         */
        else if (IsRegmatch(Apojo.return_type, EJumpStatus.EnumPromote.getRegmatch())) {
            ReleaseManager.printLog(EJumpStatus.EnumPromote.getDescription());
        }

        /**
         * 最新发布：主界面切换到第1页
         */
        else if (IsRegmatch(Apojo.return_type, EJumpStatus.EnumNewHotSail.getRegmatch())) {
            ReleaseManager.printLog(EJumpStatus.EnumNewHotSail.getDescription());
            // Only a MainActivity context can switch its own page; from anywhere else this rule
            // yields false.
            if (mcontext != null && mcontext instanceof MainActivity) {
                ((MainActivity) mcontext).ChangeMainFragment(1);
                return true;
            }
        }

        /**
         * 同城服务
         */
        else if (IsRegmatch(Apojo.return_type, EJumpStatus.EnumSameCity.getRegmatch())) {
            ReleaseManager.printLog(EJumpStatus.EnumSameCity.getDescription());
            // This branch requires a Fragment_Group specifically; any other fragment falls to the
            // BaseObject check and, failing that, to false.
            if (fragment != null && fragment instanceof Fragment_Group ) {
                Fragment_Group fragment_Group = (Fragment_Group) fragment;
                fragment_Group.JumptoSameCity(Apojo.return_type);
                return true;
            } else if (mcontext != null && mcontext instanceof BaseObject) {
                BaseObject baseObject = (BaseObject) mcontext;
                FragmentManager fm = baseObject.getSupportFragmentManager();
                // The city chooser in the BaseObject's top area is made visible before the
                // same-city fragment is swapped in.
                baseObject.main_top_citychoose.setVisibility(View.VISIBLE);
                fm.beginTransaction().replace(R.id.frament, Fragment_SameCity_Service.newInstance()).commit();
                return true;
            }

        }


        /**
         * 会员专属 阶梯价格
         */
        else if (IsRegmatch(Apojo.return_type, EJumpStatus.EnumStair.getRegmatch())) {
            ReleaseManager.printLog(EJumpStatus.EnumStair.getDescription());
            if (fragment != null && fragment instanceof Fragment ) {
                // Group 1 of the match is passed as a string in need_id, and the banner title is
                // sent both as title and as topicname.
                BannerRegmatchPojo pojo = regMatchOne(Apojo.return_type, EJumpStatus.EnumStair.getRegmatch());
                Intent intent_bd = new Intent(mcontext, BaseObject.class);
                intent_bd.putExtra("title",Apojo.title);
                intent_bd.putExtra("topicname",Apojo.title);
                intent_bd.putExtra("need_id","" + pojo.X1);
                intent_bd.putExtra("return_type",Apojo.return_type);
                fragment.startActivity(intent_bd);
                return true;
            } else if (mcontext != null && mcontext instanceof BaseObject) {
                BaseObject baseObject =  (BaseObject)mcontext;
                // Inside a BaseObject, the content change is left to its jumptoStair method.
                baseObject.jumptoStair();
                return true;
            }

        }

        /**
         * 店长小店
         */
        else if (IsRegmatch(Apojo.return_type, EJumpStatus.EnumStore.getRegmatch())) {
            ReleaseManager.printLog(EJumpStatus.EnumStore.getDescription());
            if (fragment != null && fragment instanceof Fragment ) {
                // Group 1 of the match becomes the storeid extra.
                BannerRegmatchPojo pojo = regMatchOne(Apojo.return_type, EJumpStatus.EnumStore.getRegmatch());
                Intent intent = new Intent(mcontext, GoodsStoreActivity.class);
                intent.putExtra("storeid", "" + pojo.X1);
                fragment.startActivity(intent);
                return true;
            }
        }


        /**
         * 商品详情
         */
        else if (IsRegmatch(Apojo.return_type, EJumpStatus.EnumDetail.getRegmatch())) {
            // This branch needs no fragment and starts from the context, so mcontext must not be
            // null; the regex is applied before the log line.
            BannerRegmatchPojo pojo = regMatchOne(Apojo.return_type, EJumpStatus.EnumDetail.getRegmatch());
            ReleaseManager.printLog(EJumpStatus.EnumDetail.getDescription());
            Intent intent = new Intent(mcontext, GoodsDetailActivity.class);
            intent.putExtra("detailid", "" + pojo.X1);
            mcontext.startActivity(intent);
            return true;
        }

        /**
         * 商品列表：只有在MainActivity里才跳入MainTab
         */
        else if (IsRegmatch(Apojo.return_type, EJumpStatus.EGoodsList.getRegmatch())) {
            ReleaseManager.printLog(EJumpStatus.EGoodsList.getDescription());
            // Reported as handled whenever a fragment is given, but MainTab is launched only when
            // the context is a MainActivity.
            if (fragment != null && fragment instanceof Fragment ) {
                BannerRegmatchPojo pojo = regMatchOne(Apojo.return_type, EJumpStatus.EGoodsList.getRegmatch());
                if (mcontext != null && mcontext instanceof MainActivity) {
                    Intent intent_tab = new Intent(mcontext, MainTab.class);
                    intent_tab.putExtra("tabsort_id", 0);
                    intent_tab.putExtra("tabsort_type", 2);
                    intent_tab.putExtra("sort_type", "" + pojo.X1);
                    intent_tab.putExtra("noneedtop", 1);
                    mcontext.startActivity(intent_tab);
                }
                return true;
            }
        }

        /**
         * 门店街
         */
        else if (IsRegmatch(Apojo.return_type, EJumpStatus.EnumShopStreet.getRegmatch())) {
            ReleaseManager.printLog(EJumpStatus.EnumShopStreet.getDescription());
            if (fragment != null && fragment instanceof Fragment) {
                Intent intent_bd = new Intent(mcontext, BaseObject.class);
                intent_bd.putExtra("title",Apojo.title);
                intent_bd.putExtra("return_type",Apojo.return_type);
                fragment.startActivity(intent_bd);
                return true;
            } else if (mcontext != null && mcontext instanceof BaseObject) {
                BaseObject baseObject =  (BaseObject)mcontext;
                FragmentManager fm = baseObject.getSupportFragmentManager();
                fm.beginTransaction().replace(R.id.frament, Fragment_StoreStreet.newInstance()).commit();
                return true;
            }

        }

        /**
         * 砍价：未登录时先进入登录页
         */
        else if (IsRegmatch(Apojo.return_type, EJumpStatus.EnumBargain.getRegmatch())) {
            // There is no log line here; the login check reads stored credentials through
            // LoginState.
            if (mcontext != null) {
                // Without stored credentials the login screen opens instead of the bargain page,
                // and both paths return true.
                if (LoginState.getInstance().isLogin(mcontext)) {
                    mcontext.startActivity(new Intent(mcontext, BargainWeb.class));
                } else {
                    mcontext.startActivity(new Intent(mcontext, LoginActivity.class));
                }
                return true;
            }
        }

        /**
         * 跳转国家馆
         * <p>
         * 国家id，国家名称
         */
        else if (IsRegmatch(Apojo.return_type, EJumpStatus.ECountry.getRegmatch())) {
            ReleaseManager.printLog(EJumpStatus.ECountry.getDescription());

            // With a fragment, the title extra is a fixed label, while the banner's id and title
            // travel as need_id and country_name.
            if (fragment != null && fragment instanceof Fragment ) {
                Intent intent_country = new Intent(mcontext, BaseObject.class);
                intent_country.putExtra("title", "国家馆");
                intent_country.putExtra("need_id", Apojo.id);
                intent_country.putExtra("country_name", Apojo.title);
                fragment.startActivity(intent_country);
                return true;
            } else if (mcontext != null && mcontext instanceof BaseObject) {
                BaseObject baseObject = (BaseObject) mcontext;
                // Inside a BaseObject, the country content is handled by its JumptoCoutry method.
                baseObject.JumptoCoutry();
               return true;
            }

        }

        /**
         * 跳网页类型，把return_type整个作为网址交给BaseWeb
         */
        else if (IsRegmatch(Apojo.return_type, EJumpStatus.EnumWebView.getRegmatch())) {
            // This rule is tested last, after every more specific pattern has failed.
            ReleaseManager.printLog(EJumpStatus.EnumWebView.getDescription());

            Intent intent = new Intent(mcontext, BaseWeb.class);
            // The whole return_type string is sent to BaseWeb as the web_url.
            intent.putExtra("web_url", Apojo.return_type);
            mcontext.startActivity(intent);
            return true;

        }

        // Reached when no rule matches, when a matched rule takes no action, or when a branch's
        // fragment or context condition is not met.
        ReleaseManager.printLog("jumpToEveryWhere", "jumpUtils里没有处理！！！！！！");
        return false;
    }


    /**
     * 只取第一个分组的正则匹配，结果保存在BannerRegmatchPojo里
     *
     * @param regString 正则规则
     * @return 匹配结果，匹配失败时为null
     */
    public static BannerRegmatchPojo regMatchOne(String withinText, String regString) {

        // Reads only capture group 1, so the result's X0 and X1 are filled; the result is null
        // when nothing matches.
        return regMatch(withinText, regString, 1);
    }

    /**
     * 正则字符串是否可以成功匹配
     */
    public static boolean IsRegmatch(String withinText, String regString) {
        // The pattern is compiled on each call, and an invalid regex throws
        // PatternSyntaxException.
        boolean retest = false;
        Pattern pattern = Pattern.compile(regString);
        Matcher matcher = pattern.matcher(withinText);
        // find succeeds on a match anywhere in the text, not only on the whole string; for
        // example, the pattern "abc" matches "xabcx".
        if (matcher.find()) {
            ReleaseManager.printLog("匹配类型  " + withinText);
            retest = true;
        }
        return retest;
    }

    /**
     * 正则匹配
     * 有多处匹配时保留最后一处的分组值
     *
     * @param regString   正则规则
     * @param matchNumber 要取出的分组个数（1~3）
     * @return 匹配结果，匹配失败时为null
     */

    public static BannerRegmatchPojo regMatch(String withinText, String regString, int matchNumber) {

        // Stays null unless at least one match exists, so callers of regMatch and regMatchOne get
        // null on failure.
        BannerRegmatchPojo retPojo = null;
        Pattern pattern = Pattern.compile(regString);
        Matcher matcher = pattern.matcher(withinText);
        // This first find only tests whether any match exists.
        if (matcher.find()) {
            retPojo = new BannerRegmatchPojo();
            // reset rewinds the matcher to the start of the text; without it, the loop would begin
            // after the first match and miss it.
            matcher.reset();
            // Each further match overwrites the fields, so with two matches in the text the result
            // holds the second one's groups.
            while (matcher.find()) {
                // A matchNumber outside 1 to 3 returns a pojo with no fields set, and asking for
                // more groups than the pattern defines makes Matcher.group throw
                // IndexOutOfBoundsException.
                switch (matchNumber) {
                    case 1:

                        retPojo.X0 = matcher.group(0);
                        ReleaseManager.printLog("0匹配  " + retPojo.X0);
                        retPojo.X1 = matcher.group(1);
                        ReleaseManager.printLog("1匹配  " + retPojo.X1);
                        // continue moves on to the next find, which here acts the same as break.
                        continue;
                    case 2:
                        retPojo.X0 = matcher.group(0);
                        ReleaseManager.printLog("0匹配    " + retPojo.X0);
                        retPojo.X1 = matcher.group(1);
                        ReleaseManager.printLog("1匹配    " + retPojo.X1);
                        retPojo.X2 = matcher.group(2);
                        ReleaseManager.printLog("2匹配    " + retPojo.X2);
                        continue;
                    case 3:
                        retPojo.X0 = matcher.group(0);
                        ReleaseManager.printLog("0匹配    " + retPojo.X0);
                        retPojo.X1 = matcher.group(1);
                        ReleaseManager.printLog("1匹配    " + retPojo.X1);
                        retPojo.X2 = matcher.group(2);
                        ReleaseManager.printLog("2匹配    " + retPojo.X2);
                        retPojo.X3 = matcher.group(3);
                        ReleaseManager.printLog("3匹配    " + retPojo.X3);
                        continue;
                }

            }

        } else {
            // The failure is logged, and null is returned.
            ReleaseManager.printLog("正则匹配失败！！！！！！！！！！！！！");
        }
        return retPojo;

    }
}
