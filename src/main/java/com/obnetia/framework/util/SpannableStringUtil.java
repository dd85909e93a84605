/*
 * Builds the texts for DcAgreementDailog: setView fills the consent prompt and setViewExit the
 * confirmation shown for declining. In each, the titles of the user agreement and privacy policy
 * are colored and made clickable with spans whose character offsets are hard-coded against the
 * literal text, and clicks are reported through SpannaListener so the caller decides what to open.
 * Both methods set all three dialog messages, the exit variant passing null for the third.
 */
package com.obnetia.framework.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.obnetia.framework.agent.DcAgreementDailog;

public class SpannableStringUtil {
    public static void setView(final Context context, DcAgreementDailog dialog, final SpannaListener mSpannaListener){


        SpannableString string=new SpannableString("感谢您下载使用本游戏，我们非常重视您的个人信息和隐私保护。为了更好地保护您的个人权益，在您使用我们的服务前，请您务必打开链接并审慎阅读《用户协议》和《隐私政策》的全部内容。");
        // Offsets 67–73 and 74–80 cover exactly the two bracketed titles, 《用户协议》 and 《隐私政策》 (end
        // index exclusive); editing any earlier character shifts them and requires recounting.
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#FE545F")), 67, 73, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#FE545F")), 74, 80 , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Taps reach this span only when the TextView showing it has a movement method such as
        // LinkMovementMethod.
        string.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //点击事件
               mSpannaListener.Useronclick();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);//设置是否由下划线
                // Overriding updateDrawState without calling super replaces the default link
                // styling, so the text color comes from the ForegroundColorSpan above while the
                // background is forced to white.
                ds.bgColor=context.getResources().getColor(android.R.color.white);
            }


        }, 67, 73, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        string.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                //点击事件
                mSpannaListener.Permissonclick();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);//设置是否由下划线
                ds.bgColor=context.getResources().getColor(android.R.color.white);
            }


        }, 74, 80 , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        //第二个
        SpannableString spanv2=new SpannableString("如您已详细阅读并同意《用户协议》、《隐私政策》，请您点击“同意”开始使用我们的服务；如您拒绝点击“拒绝”，将会退出关闭游戏。");
        dialog.setMessage(string);
        dialog.setMessagev2(spanv2);
        //第三个
        dialog.setMessagev3("为了提供完整的游戏游戏体验我们会向您申请必要的权限。权限包括：设备信息：（读取设备唯一标识用于校验IMEI码防止玩家账号被盗)");

    }

    public static void setViewExit(final Context context, DcAgreementDailog dialog, final SpannaListener mSpannaListener){
        //第一个
        SpannableString string=new SpannableString("不授权同意《用户协议》和《隐私政策》，您将无法进行游戏");
        // Offsets 5–11 and 12–18 mark 《用户协议》 and 《隐私政策》 in this shorter sentence (end exclusive).
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#FE545F")), 5,11  , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#FE545F")), 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //点击事件
                mSpannaListener.Useronclick();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);//设置是否由下划线
                ds.bgColor=context.getResources().getColor(android.R.color.white);
            }


        }, 5,11 , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        string.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                //点击事件
                mSpannaListener.Permissonclick();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);//设置是否由下划线
                ds.bgColor=context.getResources().getColor(android.R.color.white);
            }


        }, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        //第二个
        SpannableString spanv2=new SpannableString("是否确认取消授权并退出游戏");
        // Span 4–13 runs from 取消 to the end of the 13-character string; its click goes to
        // Useronclick, the same callback as the user-agreement link.
        spanv2.setSpan(new ForegroundColorSpan(Color.parseColor("#FE545F")), 4,13  , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanv2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //点击事件
                mSpannaListener.Useronclick();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Underline is turned off here, unlike the two title links.
                ds.setUnderlineText(false);//设置是否由下划线
                ds.bgColor=context.getResources().getColor(android.R.color.white);
            }


        }, 4,13 , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        dialog.setMessage(string);
        dialog.setMessagev2(spanv2);
        dialog.setMessagev3(null);

    }

    public interface SpannaListener{
        void Useronclick();

        void Permissonclick();
    }
}
