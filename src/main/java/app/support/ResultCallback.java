/*
 * Kotlin function object whose action depends on kind. With kind 0 it shows a picked date string
 * on a BrokerReviewFragment and stores the converted form; with any other kind it reads an HTTP
 * status code on behalf of a StatusFragment.
 */
package app.support;

import com.wealthappdistributors.wealthapp.R;

import common.ToastUtils;

import kotlin.jvm.functions.Function1;

import lorvabex.utils.BaseFragment;

public final class ResultCallback implements Function1<Object, Object> {

    public final BaseFragment target;
    public final int kind;

    public ResultCallback(BaseFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                // These casts throw ClassCastException when kind does not match the target's class
                // or the argument's type.
                BrokerReviewFragment f = (BrokerReviewFragment) target;
                String str = (String) arg;
                f.dateText.setText(str);
                f.date = ToastUtils.convert(str);
                return null;
            }
            default: {
                StatusFragment f = (StatusFragment) target;
                Integer statusCode = (Integer) arg;
                // Only 401 opens the session-expired dialog; every path returns null.
                if (statusCode.intValue() == 401) {
                    f.application.showSessionExpiredDialog(f.requireActivity(), f.requireActivity().getString(R.string.txt_session_expired), f.requireActivity().getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
                }
                return null;
            }
        }
    }
}
