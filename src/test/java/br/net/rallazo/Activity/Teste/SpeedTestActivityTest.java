/*
 * Checks the speed test screen, opened from the drawer. run presses start, waits until the button
 * is enabled again and returns the download and upload text. With the speed server running, a run
 * must show non-zero speeds and a ping, and the server must have seen transfers of the expected
 * number and sizes. With no server, the run shows zeros and the screen stays open.
 */
package br.net.rallazo.Activity.Teste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

import br.net.rallazo.Activity.Atendimento.ListOSActivity;
import br.net.rallazo.AppTest;
import br.net.rallazo.tecnico.online1.R;
import stubserver.SpeedTestServer;

public class SpeedTestActivityTest extends AppTest {

    private static String run(SpeedTestActivity activity) {
        activity.findViewById(R.id.iniciar).performClick();
        // The start button being enabled again is taken as the end of the run.
        waitFor(() -> activity.findViewById(R.id.iniciar).isEnabled());
        return ((TextView) activity.findViewById(R.id.download)).getText() + " " + ((TextView) activity.findViewById(R.id.upload)).getText();
    }

    private static SpeedTestActivity open() {
        ListOSActivity lista = login("joao", "1234", ListOSActivity.class);
        ((NavigationView) lista.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.testeVelocidade, 0);
        return start(shadowOf(lista).getNextStartedActivity(), SpeedTestActivity.class);
    }

    @Test
    public void aRunShowsDownloadAndUploadSpeedsFromTheBytesMoved() throws Exception {
        // The speed server listens on port 8080 and is stopped in finally, so a failed assertion
        // does not leave it running.
        SpeedTestServer speed = SpeedTestServer.start(8080);
        try {
            SpeedTestActivity activity = open();
            String first = run(activity);
            assertTrue(first, first.matches("Download: \\d+\\.\\d\\d Mbps Upload: \\d+\\.\\d\\d Kbps") && !first.contains(" 0.00 "));
            assertTrue(((TextView) activity.findViewById(R.id.ping)).getText().toString().matches("Ping: \\d+ ms"));
            // Four downloads of 1,000,000 to 2,000,000 bytes are expected.
            assertEquals(4, speed.downloads.size());
            assertTrue(speed.downloads.stream().allMatch(size -> size >= 1000000 && size <= 2000000));
            assertEquals(6, speed.uploads.size());
            // Six uploads are expected, each a whole number of 1024-byte blocks from 1000 to 2000
            // blocks.
            assertTrue(speed.uploads.stream().allMatch(size -> size % 1024 == 0 && size >= 1000 * 1024 && size <= 2000 * 1024));
            // A second run must produce different numbers.
            assertNotEquals(first, run(activity));
        } finally {
            speed.stop();
        }
    }

    @Test
    public void withTheServerDownTheRunShowsNoSpeed() {
        SpeedTestActivity activity = open();
        // No speed server is started in this test, so both speeds read zero.
        assertEquals("Download: 0.00 Mbps Upload: 0.00 Kbps", run(activity));
        assertTrue(!activity.isFinishing());
    }
}
