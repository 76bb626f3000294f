package app.listeners;

import androidx.annotation.NonNull;

import c.b.j.Bd;
import c.b.j.j.b_2;
import c.b.n.a.c_2;
import c.b.n.d.r;

import com.anchorfree.sdk.SessionConfig;
import com.velterel.xprofreevpnapp.activities.MainActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Runs the connect flow only on a true result; a false result and the error path both leave the
 * activity untouched.
 */
public class ConnectVpnCallback implements c_2<Boolean> {
    public final MainActivity activity;

    public ConnectVpnCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull Boolean allowed) {
        if (allowed) {
            List<String> x = new ArrayList<>();
            x.add("hydra");
            x.add("openvpn_tcp");
            x.add("openvpn_udp");

            activity.prepareVpn();
            List<String>
                direct_bypass = new LinkedList<>();
            direct_bypass.add("*facebook.com");
            direct_bypass.add("*wtfismyip.com");
            // The session is tagged "m_ui", the same tag ReconnectOnConnectedCallback passes when
            // it reconnects, so keep the two strings matching.
            Bd.b().d()
                .a(new SessionConfig.a_2()
                    .b("m_ui")
                    .c(x)
                    .e(MainActivity.getSelectedCountry(activity))
                    .d("hydra")
                    .a(b_2.b_3.b()
                        .a(direct_bypass)
                    )
                    .a(), new ConnectionProgressListener(this));
        }
    }

    @Override
    public void a(@NonNull r e) {

    }
}
