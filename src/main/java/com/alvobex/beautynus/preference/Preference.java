/*
 * Keeps app settings in a single shared SharedPreferences wrapper that passes most values through
 * an AES256Cipher on write and back through it on read. Strings, ints, longs, doubles and string
 * lists are stored as encoded strings, while booleans and floats are stored in their native types
 * without the cipher. Lists are kept as one string whose items are joined with a fixed separator,
 * so each list operation decodes, splits, edits, rejoins and re-encodes the whole value.
 * initializeInstance must run before getInstance.
 */
package com.alvobex.beautynus.preference;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alvobex.beautynus.utils.AES256Cipher;
import com.alvobex.beautynus.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public class Preference {

	public SharedPreferences mSharedPreferences;
	public static Preference instance;
	public Context context;
	/**
	 * One cipher instance, taken from AES256Cipher.getInstance, is shared by every encoded read
	 * and write in this class.
	 */
	public AES256Cipher cipher;

	public Preference(Context context) {
		this.context = context;
		cipher = AES256Cipher.getInstance();

	}

	/**
	 * Throws IllegalStateException until initializeInstance has created the instance.
	 */
	public static synchronized Preference getInstance() {

		if (instance == null) {
			throw new IllegalStateException(Preference.class.getSimpleName() +
					" is not initialized, call initializeInstance(..) method first.");
		}
		return instance;
	}

	/**
	 * Only the first call creates the instance. Later calls, even with another Context, leave it
	 * unchanged.
	 */
	public static synchronized void initializeInstance(Context context) {
		if (instance == null) {
			instance = new Preference(context);

		}

	}


    public Map<String, ?> getAll(){
        return mSharedPreferences.getAll();
    }


	/**
	 * Null or empty values are written as "". If AES_Encode throws, value keeps its unencoded
	 * text, and that text is written.
	 */
	public void putString(String key, String value) {
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		try {
			if(!StringUtil.isEmpty(value)){
				value = cipher.AES_Encode(value);
			}
			else value = "";

		} catch (Exception e) {
			e.printStackTrace();
		}
		editor.putString(key, value);
		editor.apply();
	}

	/**
	 * A missing or empty entry gives "". So does a failed decode, and so does a decoded text of
	 * "null" in any letter case.
	 */
	public String getString(String key) {
		String stored = mSharedPreferences.getString(key, "");
		if (StringUtil.isEmpty(stored)) {
			return "";
		}
		String value;
		try {
			value = cipher.AES_Decode(stored);
		} catch (Exception e) {
			e.printStackTrace();
			value = "";
		}
		if (value.equalsIgnoreCase("null")) {
			return "";
		}
		return value;
	}

	/**
	 * The stored string, or defValue when the key is absent, is sent through AES_Decode. A decode
	 * failure becomes "".
	 */
	public String getString(String key, String defValue) {
		String value = mSharedPreferences.getString(key, defValue);
		try {
			value = cipher.AES_Decode(value);
		} catch (Exception e) {
			e.printStackTrace();
			value = "";
		}
		try{
			if (value != null) {
				if(value.equalsIgnoreCase("null")){
					return "";
				}
				else{
					// For example, if the decoded text is "" and defValue is "guest", the method
					// returns "guest". If defValue is also "", it returns "".
					if("".equals(value) && !"".equals(defValue)){
						return defValue;
					}
					else return value;
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
			return "";
		}
		return "";
	}

	public void putBoolean(String key, boolean value) {
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.putBoolean(key, value);
		editor.apply();
	}

	public boolean getBoolean(String key) {
		return mSharedPreferences.getBoolean(key, false);
	}

	/**
	 * Same as getBoolean, except that a missing key reads as true instead of false.
	 */
	public boolean getBooleanReverse(String key) {
		return mSharedPreferences.getBoolean(key, true);
	}

	public boolean getBoolean(String key, boolean format) {
		return mSharedPreferences.getBoolean(key, format);
	}



	/**
	 * The int is stored as an encoded string rather than a native int, so only getInt reads it
	 * back correctly. If encoding fails, "" is written.
	 */
	@SuppressLint("NewApi")
    public void putInt(String key, int value) {
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		String temp = "";
		try {
			temp = cipher.AES_Encode(String.valueOf(value));
		} catch (Exception e) {
		}
		editor.putString(key, temp);

		editor.apply();
	}

	/**
	 * Any failure, whether in decoding or in parsing the text as an int, is swallowed and gives 0.
	 */
	public int getInt(String key) {
		int value = 0;
		try {
			value = Integer.parseInt(cipher.AES_Decode(mSharedPreferences.getString(key, String.valueOf(value))));
		} catch (Exception e) {
		}
		return value;
	}

	public int getInt(String key, int defValue) {
		int value = 0;
		try {
			value = Integer.parseInt(cipher.AES_Decode(mSharedPreferences.getString(key, String.valueOf(defValue))));
		} catch (Exception e) {
		}
		return value;
	}

    public void putFloat(String key, float value) {
		SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public float getFloat(String key) {
        return mSharedPreferences.getFloat(key, 0.0f);
    }


    /**
     * Goes through putString, so the double is stored as encoded text of String.valueOf(value),
     * which getDouble decodes and parses.
     */
    public void putDouble(String key, double value) {
        putString(key, String.valueOf(value));
    }

    public double getDouble(String key) {
        double value = 0;
        try {
            value = Double.parseDouble(cipher.AES_Decode(mSharedPreferences.getString(key, "0")));
        } catch (Exception e) {
        }
        return value;
    }

	public void putLong(String key, long value) {
		try{putString(key, String.valueOf(value));}catch(Exception e){}
	}
	/**
	 * A missing key, a failed decode or text that is not a number all give 0L.
	 */
	public long getLong(String key) {
		long value = 0L;
		try {
			value = Long.parseLong(cipher.AES_Decode(mSharedPreferences.getString(key, "0")));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}
	
	/**
	 * The whole joined string is encoded once by putString. An item that itself contains the
	 * separator splits into several items on read.
	 */
	public void putList(String key, ArrayList<String> list) {
		putString(key, TextUtils.join("‚‗‚", list.toArray(new String[list.size()])));
	}
	/**
	 * If decoding or splitting throws, an empty list is returned instead.
	 */
	public ArrayList<String> getList(String key) {
		ArrayList<String> list = new ArrayList<String>();
		try {
			String[] value = TextUtils.split(cipher.AES_Decode(mSharedPreferences.getString(key, "")), "‚‗‚");
			list = new ArrayList<String>(Arrays.asList(value));
		} catch (Exception e) {
		}

		return list;

	}

    /**
     * Each Boolean is stored as the text "true" or "false". getListBoolean maps any other text to
     * false.
     */
    public void putListBoolean(String key, ArrayList<Boolean> list) {
        ArrayList<String> strList = new ArrayList<String>();
        for(int i = 0; i < list.size(); i++){
            if(list.get(i)) strList.add("true");
            else strList.add("false");
        }
        putList(key, strList);
    }
    public ArrayList<Boolean> getListBoolean(String key) {
        ArrayList<String> strList = getList(key);
        ArrayList<Boolean> returnArr = new ArrayList<Boolean>();
        for(String str : strList){
            if(str.equals("true")) returnArr.add(true);
            else returnArr.add(false);
        }

        return returnArr;

    }

    /**
     * This list is written without the cipher, so only getListInt can read it back. The context
     * argument is not read.
     */
    public void putListInt(String key, ArrayList<Integer> list, Context context) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(key, TextUtils.join("‚‗‚", list.toArray(new Integer[list.size()])));

        editor.apply();
    }

    /**
     * Nothing is caught here, so an entry that is not an integer makes Integer.parseInt throw
     * NumberFormatException to the caller.
     */
    public ArrayList<Integer> getListInt(String key, Context context) {
        String[] value = TextUtils.split(mSharedPreferences.getString(key, ""), "‚‗‚");
        ArrayList<String> list = new ArrayList<String>(Arrays.asList(value));
        ArrayList<Integer> intList = new ArrayList<Integer>();

        for(int i = 0; i < list.size(); i++){
            intList.add(Integer.parseInt(list.get(i)));
        }

        return intList;

    }

    /**
     * Writes a raw "" without passing it through the cipher.
     */
    public void cleanList(String key) {
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.putString(key, "");
		editor.apply();
	}

	/**
	 * For example, stored items ["a"] plus value "b" are saved as the encoded text of "a",
	 * separator, "b". Any exception is swallowed, and nothing is written.
	 */
	public void addList(String key, String value) {
		try {
			String str = cipher.AES_Decode(mSharedPreferences.getString(key, ""));
			String[] strArr = TextUtils.split(str, "‚‗‚");
			ArrayList<String> strList = new ArrayList<String>(Arrays.asList(strArr));

			SharedPreferences.Editor editor = mSharedPreferences.edit();
			strList.add(value);

			editor.putString(key, cipher.AES_Encode(TextUtils.join("‚‗‚", strList)));

			editor.apply();
		} catch (Exception e) {
		}
	}
	/**
	 * The first "||"-separated field of value acts as an ID. Every stored item whose first field
	 * matches it is replaced by value, and the rest stay as they are. For example, ["7||x","8||y"]
	 * with value "7||z" becomes ["7||z","8||y"]. If nothing matches, the list is saved again
	 * unchanged.
	 */
	public void changeList(String key, String value) {
		try {
			String str = cipher.AES_Decode(mSharedPreferences.getString(key, ""));
			String[] strArr = TextUtils.split(str, "‚‗‚");
			ArrayList<String> strList = new ArrayList<String>(Arrays.asList(strArr));

			SharedPreferences.Editor editor = mSharedPreferences.edit();
			String[] inputValue = value.split("\\|\\|"); //First value should be ID, Split by ID
			for(int i = 0; i < strList.size(); i++){
				String expValue = strList.get(i).split("\\|\\|")[0];

				if(expValue.equals(inputValue[0])){
					//Has ID
					// Modify value
					strList.set(i, value);
				}
			}
			editor.putString(key, cipher.AES_Encode(TextUtils.join("‚‗‚", strList)));

			editor.apply();
		} catch (Exception e) {
		}
	}

	// replace value if same key found, else add
	public void replaceOrAddList(String key, String value) {
		try {
			String str = cipher.AES_Decode(mSharedPreferences.getString(key, ""));
			String[] strArr = TextUtils.split(str, "‚‗‚");
			ArrayList<String> strList = new ArrayList<String>(Arrays.asList(strArr));

			SharedPreferences.Editor editor = mSharedPreferences.edit();
			String[] inputValue = value.split("\\|\\|"); //First value should be ID, Split by ID
			// Returns without writing when the ID field fails StringUtil.isValidString.
			if(!StringUtil.isValidString(inputValue[0]))return;
			boolean hasID = false;
			for(int i = 0; i < strList.size(); i++){
				String expValue = strList.get(i).split("\\|\\|")[0];

				if(expValue.equals(inputValue[0])){
					//Has ID
					// Modify value
					hasID = true;
					strList.set(i, value);
				}
			}
			// When no item has the same ID, value is appended at the end. So "9||w" added to
			// ["7||x"] gives ["7||x","9||w"].
			if(!hasID) {
				strList.add(value);
			}
			editor.putString(key, cipher.AES_Encode(TextUtils.join("‚‗‚", strList)));

			editor.apply();
		} catch (Exception e) {
		}
	}
	/**
	 * Removes every key in this SharedPreferences, including the plain-typed booleans and floats.
	 */
	public void clear() {
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.clear();
		editor.apply();
	}

	public void remove(String key) {
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.remove(key);
		editor.apply();
	}

	/**
	 * Works on the file path given and does not touch preferences. It returns File.delete's
	 * result, which is false when nothing was deleted.
	 */
	public Boolean deleteImage(String filename) {
		File file = new File(filename);
		return file.delete();
	}

	/**
	 * The listener receives key names only; values read from this store still need the matching
	 * getter to be decoded.
	 */
	public void registerOnSharedPreferenceChangeListener(
			SharedPreferences.OnSharedPreferenceChangeListener listener) {
		mSharedPreferences.registerOnSharedPreferenceChangeListener(listener);
	}

	public void unregisterOnSharedPreferenceChangeListener(
			SharedPreferences.OnSharedPreferenceChangeListener listener) {
		mSharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
	}


}
