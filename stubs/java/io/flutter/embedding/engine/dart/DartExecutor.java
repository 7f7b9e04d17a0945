// Stand-in for the Flutter embedding (io.flutter.embedding.engine.dart.DartExecutor), which is not
// served to this build. No Dart runs: the executor records the entrypoint it was asked to run, and
// as the engine's BinaryMessenger it keeps the Android side's channel handlers and records every
// message the Android side sends to Dart and every reply it gives, so a test (or the start command)
// can play the Dart side: handleMessageFromDart(...) delivers a message on a channel by name, and
// getSent(...) reads what went the other way.
package io.flutter.embedding.engine.dart;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor implements BinaryMessenger {
    private DartEntrypoint entrypoint;
    private List<String> entrypointArgs;
    private final Map<String, BinaryMessageHandler> handlers = new ConcurrentHashMap<>();
    private final List<Sent> sent = new CopyOnWriteArrayList<>();

    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint, List<String> dartEntrypointArgs) {
        entrypoint = dartEntrypoint;
        entrypointArgs = dartEntrypointArgs;
    }

    public DartEntrypoint getEntrypoint() {
        return entrypoint;
    }

    public List<String> getEntrypointArgs() {
        return entrypointArgs;
    }

    @Override
    public void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        sent.add(new Sent(channel, copy(message), false, callback));
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /**
     * Plays Dart sending {@code message} on {@code channel}: the handler registered there gets it
     * (no handler: the answer is null at once, as on a device). The handler's answer is recorded as
     * a reply on the channel and passed to {@code reply} when given. Call it on the main thread.
     */
    public void handleMessageFromDart(String channel, ByteBuffer message, BinaryReply reply) {
        BinaryMessageHandler handler = handlers.get(channel);
        AtomicBoolean done = new AtomicBoolean();
        BinaryReply answer = r -> {
            if (done.getAndSet(true)) throw new IllegalStateException("Reply already submitted");
            ByteBuffer data = copy(r);
            sent.add(new Sent(channel, data, true, null));
            if (reply != null) reply.reply(data == null ? null : data.asReadOnlyBuffer());
        };
        if (handler == null) {
            answer.reply(null);
        } else {
            handler.onMessage(copy(message), answer);
        }
    }

    /** Whether the Android side has a handler on the channel. */
    public boolean hasMessageHandler(String channel) {
        return handlers.containsKey(channel);
    }

    /** Everything the Android side sent to Dart or answered, oldest first. */
    public List<Sent> getSent() {
        return new ArrayList<>(sent);
    }

    public List<Sent> getSent(String channel) {
        List<Sent> list = new ArrayList<>();
        for (Sent s : sent) if (s.channel.equals(channel)) list.add(s);
        return list;
    }

    public void clearSent() {
        sent.clear();
    }

    /** The bytes of an encoded message: [0, position) when written and not flipped, else what remains. */
    private static ByteBuffer copy(ByteBuffer message) {
        if (message == null) return null;
        ByteBuffer source = message.duplicate();
        if (source.position() != 0) source.flip();
        ByteBuffer copy = ByteBuffer.allocateDirect(source.remaining());
        copy.put(source);
        copy.flip();
        return copy;
    }

    /** One message from the Android side to Dart: a send, or the reply to a message from Dart. */
    public static final class Sent {
        public final String channel;
        private final ByteBuffer message;
        public final boolean isReply;
        private final BinaryReply callback;

        Sent(String channel, ByteBuffer message, boolean isReply, BinaryReply callback) {
            this.channel = channel;
            this.message = message;
            this.isReply = isReply;
            this.callback = callback;
        }

        /** The encoded message from its start (null: an empty reply); decode it with the channel's codec. */
        public ByteBuffer getMessage() {
            return message == null ? null : message.asReadOnlyBuffer();
        }

        /** Whether the sender waits for Dart's answer. */
        public boolean expectsReply() {
            return callback != null;
        }

        /** Plays Dart answering this send (encoded with the channel's codec; null: no handler). */
        public void replyFromDart(ByteBuffer reply) {
            if (callback != null) callback.reply(copy(reply));
        }
    }

    public static class DartEntrypoint {
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String dartEntrypointFunctionName) {
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("main");
        }
    }
}
