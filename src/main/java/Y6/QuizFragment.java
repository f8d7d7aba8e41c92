/*
 * Fragment that shows the chord quiz as Compose content. viewModelProvider pairs
 * ChordQuizViewModel with a store and creation extras taken from ownerLazy, and with a factory
 * from ViewModelFactoryAction kind 0. onCreateView hosts QuizContentLambda, which reads the view
 * model from that provider when composing.
 */
package Y6;

import Q7.f_2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.G_2;

import kotlin.jvm.internal.Intrinsics;
import x0.h0_2;

public final class QuizFragment extends G_2 {

    public final E0.j viewModelProvider;

    public QuizFragment() {
        // Builds ChordQuizViewModelFactory from the activity's Application.
        ViewModelFactoryAction factoryProducer = new ViewModelFactoryAction(this, 0);
        A.b_2 ownerProducer = new A.b_2(24, this);
        Q7.g_2[] lazyModes = Q7.g_2.$VALUES;
        f_2 ownerLazy = no.nordicsemi.android.support.v18.scanner.c_2.y(new A.b_2(25, ownerProducer));
        e8.d_2 viewModelClass = e8.u_2.a(ChordQuizViewModel.class);
        ViewModelOwnerLambda storeProducer = new ViewModelOwnerLambda(ownerLazy, 0);
        ViewModelOwnerLambda extrasProducer = new ViewModelOwnerLambda(ownerLazy, 1);
        this.viewModelProvider = new E0.j(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        ComposeView view = new ComposeView(context);
        view.setViewCompositionStrategy(h0_2.A);
        QuizContentLambda content = new QuizContentLambda(this, 1);
        // Kind 1 content wraps the quiz screen in the app theme.
        view.setContent(new X.b_2(-1046429965, content, true));
        return view;
    }
}
