// Stand-in for the engagement SDK's (MoEngage) data-centre choice, which no registry serves. The
// address each data centre means comes from the setting engagement.base.url (see InitConfig).
package com.moengage.core;

public enum DataCenter {
    DATA_CENTER_1, DATA_CENTER_2, DATA_CENTER_3, DATA_CENTER_4, DATA_CENTER_5, DATA_CENTER_6
}
