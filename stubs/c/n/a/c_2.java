package c.n.a;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

/**
 * Short name of androidx.fragment.app.DialogFragment: each framework callback hands on to the
 * short-named method that the dialogs override.
 */
public class c_2 extends DialogFragment {

    /** Style and theme, applied with setStyle after z. */
    public int Y;
    public int Z;
    /** Set by overrides that do not call their base. */
    public boolean E;
    /** The dialog that c0 created. */
    public Dialog d0;

    @Override
    public final void onAttach(Context context) {
        y(context);
    }

    public void y(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        z(savedInstanceState);
        setStyle(Y, Z);
    }

    public void z(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return A(inflater, container, savedInstanceState);
    }

    public View A(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        L(view, savedInstanceState);
    }

    public void L(View view, Bundle savedInstanceState) {
    }

    @Override
    public final void onDestroyView() {
        C();
    }

    public void C() {
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        D();
    }

    public void D() {
        super.onDetach();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return c0(savedInstanceState);
    }

    public Dialog c0(Bundle savedInstanceState) {
        d0 = super.onCreateDialog(savedInstanceState);
        return d0;
    }

    @Override
    public final void onPause() {
        G();
        super.onPause();
    }

    public void G() {
    }

    @Override
    public final void onResume() {
        super.onResume();
        H();
    }

    public void H() {
    }

    @Override
    public final void onDestroy() {
        B();
        super.onDestroy();
    }

    public void B() {
    }

    public void b0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    public void a0() {
        dismiss();
    }

    public e_2 g() {
        return (e_2) getActivity();
    }
}
