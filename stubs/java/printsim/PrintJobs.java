/*
 * Stand-in helper shared by the printer SDK stand-ins of this source root (HPRTAndroidSDK,
 * com.example.zicox.cpcl, com.qr.print, com.zto.printer); no printer exists here.
 * - A Bluetooth link opens only to a device that the enabled adapter reports as bonded.
 * - Each print job, as CPCL-like text lines, is written to one file in the print folder: the
 *   system property "pda.print.dir", else "pda-print" in the system temp folder. The files are
 *   named <time>-<sequence>-<printer>.cpcl, so their names sort in printing order.
 */
package printsim;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class PrintJobs {
    public static final String DIR_PROPERTY = "pda.print.dir";
    private static final AtomicInteger SEQUENCE = new AtomicInteger();

    private PrintJobs() {
    }

    /** The bonded device with this address, or null (no adapter, adapter off, bad address, not bonded). */
    public static BluetoothDevice bonded(String mac) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled() || mac == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            return null;
        }
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            if (device.getAddress().equals(mac)) {
                return device;
            }
        }
        return null;
    }

    private static File folder() {
        String dir = System.getProperty(DIR_PROPERTY);
        return dir == null || dir.isEmpty() ? new File(System.getProperty("java.io.tmpdir"), "pda-print") : new File(dir);
    }

    /** Writes one job: a first line naming the printer, then the job's lines. */
    public static File write(String printer, String mac, List<String> lines) {
        File folder = folder();
        folder.mkdirs();
        File file = new File(folder, String.format("%d-%05d-%s.cpcl", System.currentTimeMillis(), SEQUENCE.incrementAndGet(), printer));
        StringBuilder text = new StringBuilder("; printer " + printer + " " + mac + "\n");
        for (String line : lines) {
            text.append(line).append('\n');
        }
        try {
            Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("print folder " + folder, e);
        }
        return file;
    }
}
