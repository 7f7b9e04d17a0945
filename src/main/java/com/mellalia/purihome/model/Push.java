/*
 * Carries a push message: type, msg and source strings plus an optional Event holding a title, a
 * url and three ids. parsePush builds a Push from a JSON string, and toString writes the same keys
 * back out. Both classes are Parcelable, so the message can travel between Android components.
 * Each Parcel read order mirrors the matching write order.
 */
package com.mellalia.purihome.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Push implements Parcelable {

    private String type;
    private Event event;
    private String msg;
    private String source;

    public enum PushType {
        NATIVE("NATIVE"),
        URL("URL"),
        PLUGIN("PLUGIN"),
        /**
         * The string value of SCENE_LOG is "SCENELOG", not the constant's name, so incoming type
         * strings must be compared with value rather than name().
         */
        SCENE_LOG("SCENELOG");

        public final String value;

        PushType(String value) {
            this.value = value;
        }
    }

    public static class Event implements Parcelable {

        private String title;
        private String url;
        private String activityId;
        private String productId;
        private String deviceId;

        public Event() {
        }

        // Getters
        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getActivityId() {
            return activityId;
        }

        public String getProductId() {
            return productId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        // Setters
        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        // Parcelable
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Event(Parcel) constructor reads these five strings back in exactly this order;
            // adding or reordering a field means changing both places.
            dest.writeString(this.title);
            dest.writeString(this.url);
            dest.writeString(this.activityId);
            dest.writeString(this.productId);
            dest.writeString(this.deviceId);
        }

        public static final Creator<Event> CREATOR = new Creator<Event>() {
            @Override
            public Event createFromParcel(Parcel source) {
                return new Event(source);
            }

            @Override
            public Event[] newArray(int size) {
                return new Event[size];
            }
        };

        /**
         * Reached only through CREATOR; fields come back in the order writeToParcel wrote them.
         */
        protected Event(Parcel in) {
            this.title = in.readString();
            this.url = in.readString();
            this.activityId = in.readString();
            this.productId = in.readString();
            this.deviceId = in.readString();
        }
    }

    // Default constructor
    public Push() {
    }

    // Getters
    public String getType() {
        return type;
    }

    public Event getEvent() {
        return event;
    }

    public String getMsg() {
        return msg;
    }

    public String getSource() {
        return source;
    }

    // Setters
    public void setType(String type) {
        this.type = type;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSource(String source) {
        this.source = source;
    }

    // Convert Push object to JSON string
    @Override
    public String toString() {
        // Keys match the ones parsePush reads, with the event ids in snake_case such as
        // activity_id. JSONObject.put removes the key when the value is null, so a null field is
        // left out. parsePush then yields "" for it, so a Push with a null msg comes back with msg
        // "".
        JSONObject obj = new JSONObject();
        try {
            obj.put("type", type);
            obj.put("msg", msg);
            obj.put("source", source);

            // With no event, the "event" key is omitted altogether.
            if (event != null) {
                JSONObject evObj = new JSONObject();
                evObj.put("url", event.getUrl());
                evObj.put("activity_id", event.getActivityId());
                evObj.put("title", event.getTitle());
                evObj.put("product_id", event.getProductId());
                evObj.put("device_id", event.getDeviceId());

                obj.put("event", evObj);
            }
        } catch (JSONException e) {
            // Only logs the error; whatever was already put is still returned as a string.
            e.printStackTrace();
        }
        return obj.toString();
    }

    // Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        // When event is null, writeParcelable records a null marker, which readParcelable turns
        // back into null.
        dest.writeParcelable(this.event, flags);
        dest.writeString(this.msg);
        dest.writeString(this.source);
    }

    protected Push(Parcel in) {
        this.type = in.readString();
        // Passing Event's class loader lets the Parcel locate Event.CREATOR.
        this.event = in.readParcelable(Event.class.getClassLoader());
        this.msg = in.readString();
        this.source = in.readString();
    }

    public static final Creator<Push> CREATOR = new Creator<Push>() {
        @Override
        public Push createFromParcel(Parcel source) {
            return new Push(source);
        }

        @Override
        public Push[] newArray(int size) {
            return new Push[size];
        }
    };

    // Static method to parse JSON string into Push object
    public static Push parsePush(String dataString) {
        try {
            // Malformed JSON throws JSONException here and the method returns null; any parsable
            // object yields a Push.
            JSONObject obj = new JSONObject(dataString);
            Push push = new Push();

            // optString gives "" for a missing key, so {"type":"URL"} yields type "URL", msg "",
            // source "" and no event.
            push.setType(obj.optString("type"));
            push.setMsg(obj.optString("msg"));
            push.setSource(obj.optString("source"));


            // optJSONObject returns null when "event" is absent or not an object, leaving event
            // null.
            JSONObject evObj = obj.optJSONObject("event");
            if (evObj != null) {
                Event event = new Event();
                event.setUrl(evObj.optString("url"));
                event.setActivityId(evObj.optString("activity_id"));
                event.setTitle(evObj.optString("title"));
                event.setDeviceId(evObj.optString("device_id"));
                event.setProductId(evObj.optString("product_id"));
                push.setEvent(event);
            }

            return push;
        } catch (JSONException e) {
            return null;
        }
    }
}
