/*
 * Holds twelve long network counters under the names in label, with int usages stored at the same
 * indices. The named getters and setters map each name to a fixed index. setUsage(String, long)
 * finds the index for a label and stores this item's value minus the given previous value. When
 * this item's value is unset it stores -1 instead. NetworkMonitor fills the values and then calls
 * this once per label against its stored sample. The JSON and log output print only the usages.
 * isNew checks index 0.
 */
package io.ralvotro.core.monitor.item;

import io.ralvotro.core.monitor.MonitorItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetworkMonitorItem implements MonitorItem{
    /**
     * The label order fixes every index used by the named accessors and by setUsage(String, long).
     */
    public String[] label = {"trb","ttb","trp","ttp",
            "mrb","mtb","mrp","mtp",
            "urb","utb","urp","utp"};

    /**
     * -1 marks a counter that was not read, or was reported unsupported.
     */
    public long[] items = {-1,-1,-1,-1,
            -1,-1,-1,-1,
            -1,-1,-1,-1};
    /**
     * Usages stay -1 until setUsage stores a difference; NetworkMonitor's first sample keeps them
     * all at -1.
     */
    public int[] itemUsages = {-1,-1,-1,-1,
            -1,-1,-1,-1,
            -1,-1,-1,-1};

    public NetworkMonitorItem(){
        // Resets both arrays so the item reports isNew until a non-negative value is stored at
        // index 0.
        init();
    }

    /**
     * Index-based helpers used by setUsage(String, long) to read the raw value for the matching
     * label.
     */
    private long getNetworkItem( int ind ){
        return this.items[ind];
    }

    private void setNetworkItem( int ind, long val) {
        this.items[ind] = val;
    }

    public long getMrb() {
        return items[4];
    }

    public int getMrbUsage() {
        return itemUsages[4];
    }

    public long getMrp() {
        return items[6];
    }

    public int getMrpUsage() {
        return itemUsages[6];
    }

    public long getMtb() {
        return items[5];
    }

    public int getMtbUsage() {
        return itemUsages[5];
    }

    public long getMtp() {
        return items[7];
    }

    public int getMtpUsage() {
        return itemUsages[7];
    }

    public long getTrb() {
        return items[0];
    }

    public int getTrbUsage() {
        return itemUsages[0];
    }

    public long getTrp() {
        return items[2];
    }

    public int getTrpUsage() {
        return itemUsages[2];
    }

    public long getTtb() {
        return items[1];
    }

    public int getTtbUsage() {
        return itemUsages[1];
    }

    public long getTtp() {
        return items[3];
    }

    public int getTtpUsage() {
        return itemUsages[3];
    }

    public long getUrb() {
        return items[8];
    }

    public int getUrbUsage() {
        return itemUsages[8];
    }

    public long getUrp() {
        return items[10];
    }

    public int getUrpUsage() {
        return itemUsages[10];
    }

    /**
     * Index-based read; an index outside 0 to 11 throws ArrayIndexOutOfBoundsException.
     */
    public int getUsage( int ind ){
        return this.itemUsages[ind];
    }

    public long getUtb() {
        return items[9];
    }

    public int getUtbUsage() {
        return itemUsages[9];
    }

    public long getUtp() {
        return items[11];
    }

    public int getUtpUsage() {
        return itemUsages[11];
    }

    @Override
    public void init() {
        // Relies on both arrays being as long as label.
        for( int i = 0; i < label.length; i++){
            items[i] = -1;
            itemUsages[i] = -1;
        }
    }

    @Override
    public boolean isNew() {
        // Only the first counter decides newness; NetworkMonitor uses this to tell the first
        // sample from later ones.
        if( items[0] < 0 ){
            return true;
        }
        return false;
    }


    public void setMrb(long mrb) {
        items[4] = mrb;
    }

    public void setMrbUsage(int mrbUsage) {
        itemUsages[4] = mrbUsage;
    }

    public void setMrp(long mrp) {
        items[6] = mrp;
    }

    public void setMrpUsage(int mrpUsage) {
        itemUsages[6] = mrpUsage;
    }

    public void setMtb(long mtb) {
        items[5] = mtb;
    }

    public void setMtbUsage(int mtbUsage) {
        itemUsages[5] = mtbUsage;
    }

    public void setMtp(long mtp) {
        items[7] = mtp;
    }

    public void setMtpUsage(int mtpUsage) {
        itemUsages[7] = mtpUsage;
    }

    public void setTrb(long trb) {
        items[0] = trb;
    }

    public void setTrbUsage(int trbUsage) {
        itemUsages[0] = trbUsage;
    }

    public void setTrp(long trp) {
        items[2] = trp;
    }

    public void setTrpUsage(int trpUsage) {
        itemUsages[2] = trpUsage;
    }

    public void setTtb(long ttb) {
        items[1] = ttb;
    }

    public void setTtbUsage(int ttbUsage) {
        itemUsages[1] = ttbUsage;
    }

    public void setTtp(long ttp) {
        items[3] = ttp;
    }

    public void setTtpUsage(int ttpUsage) {
        itemUsages[3] = ttpUsage;
    }

    public void setUrb(long urb) {
        items[8] = urb;
    }

    public void setUrbUsage(int urbUsage) {
        itemUsages[8] = urbUsage;
    }

    public void setUrp(long urp) {
        items[10] = urp;
    }

    public void setUrpUsage(int urpUsage) {
        itemUsages[10] = urpUsage;
    }

    /**
     * Index-based write used by setUsage(String, long) once it has found the label's index.
     */
    public void setUsage( int ind, int usage) {
        this.itemUsages[ind] = usage;
    }

    // stores the difference between this item's value and the given previous value
    public void setUsage(String  label, long usage) {
        // Scans every label without stopping early; a label that is not listed leaves all usages
        // unchanged.
        for( int i = 0 ; i< this.label.length; i++ ) {
            if( this.label[i].equals(label)){
                // Only this item's value is checked for -1. Example: a current value of 5000 and a
                // usage argument of 3000 store 2000.
                if( this.getNetworkItem(i) != -1 ) {
                    // The cast to int keeps the low 32 bits, so a difference above
                    // Integer.MAX_VALUE wraps around.
                    this.setUsage(i, (int) ( getNetworkItem(i) - usage));
                } else {
                    this.setUsage( i,  -1);
                }
            }
        }
    }

    public void setUtb(long utb) {
        items[9] = utb;
    }

    public void setUtbUsage(int utbUsage) {
        itemUsages[9] = utbUsage;
    }

    public void setUtp(long utp) {
        items[11] = utp;
    }

    public void setUtpUsage(int utpUsage) {
        itemUsages[11] = utpUsage;
    }

    @Override
    public JSONArray toJsonArray() {
        //not Supported
        return null;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The string holds only labels and ints, so the parse normally succeeds; the catch
            // keeps the empty object otherwise.
            jsonObject = new JSONObject(this.toJsonString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public String toJsonString() {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("{");
        for( int i = 0 ; i < label.length; i++){
            stringBuilder.append("\"");
            stringBuilder.append(label[i]);
            stringBuilder.append("\":");
            // Prints the usage rather than the raw counter, e.g. {"trb":2000,...,"utp":-1}.
            stringBuilder.append(itemUsages[i]);
            if( i == label.length-1) {
                stringBuilder.append("}");
            } else {
                stringBuilder.append(",");
            }
        }

        return stringBuilder.toString();
    }

    @Override
    public String toLogString() {
        StringBuilder stringBuilder = new StringBuilder();

        // Starts with a newline and writes one "label : usage" pair per line; this is what
        // NetworkMonitor logs.
        stringBuilder.append("\n");
        for( int i = 0; i< label.length; i++) {
            stringBuilder.append(label[i]);
            stringBuilder.append(" : ");
            stringBuilder.append(itemUsages[i]);
            stringBuilder.append("\n");
        }

        return stringBuilder.toString();
    }

}
