// Stand-in for the vendor JiQiang printer SDK (JPL; not served by any registry): no device, print commands go to the log.
package com.example.hsprintlibrary.print.JiQiang.printer;

import com.example.hsprintlibrary.print.JiQiang.printer.jpl.JPL;

/**
 * A JiQiang label printer. Nothing is sent anywhere: open is a state change, and the commands given
 * to jpl are written as log lines under the tag "PRINTER".
 */
public class JQPrinter {
    public boolean isOpen;
    public boolean isPrinting;
    public JPL jpl = new JPL();

    public JQPrinter(Printer_define.PRINTER_MODEL model) {
    }

    /** Opens the Bluetooth link to this address; fails without an address. */
    public boolean open(String address) {
        isOpen = address != null && !address.isEmpty();
        return isOpen;
    }

    public void close() {
        isOpen = false;
        isPrinting = false;
    }

    /** Refreshes isOpen and isPrinting; with no device a job is done as soon as it is sent. */
    public boolean getPrinterState(int timeout) {
        isPrinting = false;
        return isOpen;
    }
}
