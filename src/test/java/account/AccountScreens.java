package account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import backend.BackendServer;
import com.mellalia.common.arch.NavCard;
import com.mellalia.purihome.R;
import launch.Host;

/** The account screens on the host, talking to the backend stand-in on a free port. */
final class AccountScreens {
    final BackendServer backend;
    final Host host = new Host();

    AccountScreens() throws Exception {
        backend = Host.backend();
        Host.pointAtLocalServer(Host.dataDir());
        host.app();
        Host.registerRoutes();
    }

    Activity open(Class<? extends Activity> screen) throws Exception {
        return host.start(new Intent().setClassName(host.app(), screen.getName()));
    }

    Activity open(Intent intent) throws Exception {
        return host.start(intent);
    }

    /** The binding of the screen's content fragment. */
    @SuppressWarnings("unchecked")
    <B extends ViewDataBinding> B form() {
        Fragment fragment = ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentById(R.id.container);
        return (B) DataBindingUtil.getBinding(fragment.getView());
    }

    <VM extends ViewModel> VM viewModel(Class<VM> type) {
        return new ViewModelProvider((FragmentActivity) host.top()).get(type);
    }

    void tap(View v) throws Exception {
        host.tap(v);
        host.waitFor(600);
    }

    /** Lays the top window out on a phone-sized screen, so lists make their rows. */
    void layout() {
        host.layout();
    }

    /** Taps the list row that shows this text. */
    void tapRow(String text) throws Exception {
        tap(host.row(text));
    }

    static String path(NavCard card) {
        return card == null ? null : card.getPostcard().getPath();
    }

    String toast() {
        return Host.lastToast();
    }

    String text(int id) {
        return host.app().getString(id);
    }

    /** Leaves no user behind, in the backend or in the app's account cache (a static object). */
    void stop() {
        backend.users.clear();
        app.account5.AccountCache.INSTANCE.clear();
    }
}
