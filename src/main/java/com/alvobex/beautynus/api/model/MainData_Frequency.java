/*
 * Holds a reply that lists a count for each event, with its result code and message.
 */
package com.alvobex.beautynus.api.model;

import java.util.List;

public class MainData_Frequency {
    public List<MainData_Frequency_item> frequencyList;
    public String resultCode;
    public String resultMsg;
}
