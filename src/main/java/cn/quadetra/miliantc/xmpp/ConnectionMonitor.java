/*
 * Polls the XMPP connection on its own thread and sends its state as a code to
 * IMChatService.connectionHandler, which logs it and logs in again on codes 3 and 5. The codes are
 * 0 for no manager, 1 for no connection and 3 for disconnected; a connected session sends 2
 * followed by 4 if authenticated or 5 if not. The loop runs until interrupt sets the stopped flag.
 */
package cn.quadetra.miliantc.xmpp;

/**
 * make sure connection is on
 */
 class ConnectionMonitor extends Thread {
    private boolean stopped = false;

    final IMChatService service;

    ConnectionMonitor(IMChatService service) {
        super();
        this.service = service;
    }

    @Override
    public void interrupt() {
        // The flag is set before super.interrupt wakes the sleep, so the caught exception leads
        // straight to the loop test and the thread ends.
        stopped = true;

        super.interrupt();
    }

    @Override
    public void run() {
        while (!stopped) {
            try {
                if (XmppManager.getInstance() == null) {
                    IMChatService.connectionHandler.sendEmptyMessage(0);
                } else if (XmppManager.getInstance().getConnection() == null) {
                    IMChatService.connectionHandler.sendEmptyMessage(1);
                } else if (XmppManager.getInstance().getConnection()
                        .isConnected()) {
                    IMChatService.connectionHandler.sendEmptyMessage(2);
                    if (XmppManager.getInstance().getConnection()
                            .isAuthenticated()) {
                        IMChatService.connectionHandler.sendEmptyMessage(4);

                    } else {
                        IMChatService.connectionHandler.sendEmptyMessage(5);
                    }
                } else {
                    IMChatService.connectionHandler.sendEmptyMessage(3);
                }
                // The first check runs as soon as the thread starts; later checks follow 300000 ms
                // (five minutes) apart.
                Thread.sleep(5 * 60 * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
