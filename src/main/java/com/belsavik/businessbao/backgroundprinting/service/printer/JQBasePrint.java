/*
 * Keeps a lazily created JQBasePrint in an instance field and offers draBox, which calls the HPRT
 * helper's printAreaSize with fixed arguments and prints any exception's stack trace.
 */
package com.belsavik.businessbao.backgroundprinting.service.printer;

import HPRTAndroidSDKA300.HPRTPrinterHelper;

public class JQBasePrint {

    private JQBasePrint jqBasePrint;


    public JQBasePrint getinstance() {
        if (jqBasePrint == null) {
            jqBasePrint = new JQBasePrint();
        }
        return jqBasePrint;
    }

    public void draBox(String takekey1, String takekey2, String result, String takekey3, String takekey4) {

        try {

            HPRTPrinterHelper.printAreaSize("0", "0", "", "", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
