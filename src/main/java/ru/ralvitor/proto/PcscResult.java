package ru.ralvitor.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PcscResult {
    private PcscResult() { }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public interface ResultOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasCallId();
        long getCallId();

        boolean hasBody();
        ByteString getBody();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
    public  static final class Result extends
            GeneratedMessageLite<
                    Result, Result.Builder> implements
            ResultOrBuilder{
        private Result() {
            body_ = ByteString.EMPTY;
        }
        private int bitField0_;
        private byte memoizedIsInitialized = 2;
        public static final int CALLID_FIELD_NUMBER = 1;
        private long callId_;
        @Override
        public boolean hasCallId() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        @Override
        public long getCallId() {
            return callId_;
        }
        private void setCallId(long value) {
            bitField0_ |= 0x00000001;
            callId_ = value;
        }
        private void clearCallId() {
            bitField0_ = (bitField0_ & ~0x00000001);
            callId_ = 0L;
        }

        public static final int BODY_FIELD_NUMBER = 2;
        private ByteString body_;
        @Override
        public boolean hasBody() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        @Override
        public ByteString getBody() {
            return body_;
        }
        private void setBody(ByteString value) {
            value.getClass();
            bitField0_ |= 0x00000002;
            body_ = value;
        }
        private void clearBody() {
            bitField0_ = (bitField0_ & ~0x00000002);
            body_ = getDefaultInstance().getBody();
        }

        public static Result parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Result parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Result parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Result parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Result parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Result parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Result parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Result parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Result parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Result parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Result parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Result parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(Result prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Result, Builder> implements
                ResultOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasCallId() {
                return instance.hasCallId();
            }
            @Override
            public long getCallId() {
                return instance.getCallId();
            }
            public Builder setCallId(long value) {
                copyOnWrite();
                instance.setCallId(value);
                return this;
            }
            public Builder clearCallId() {
                copyOnWrite();
                instance.clearCallId();
                return this;
            }

            @Override
            public boolean hasBody() {
                return instance.hasBody();
            }
            @Override
            public ByteString getBody() {
                return instance.getBody();
            }
            public Builder setBody(ByteString value) {
                copyOnWrite();
                instance.setBody(value);
                return this;
            }
            public Builder clearBody() {
                copyOnWrite();
                instance.clearBody();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 3: {
                    return new Result();
                }
                case 4: {
                    return new Builder();
                }
                case 2: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "callId_",
                            "body_",
                    };
                    String info =
                            "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0002\u0001\u1505" +
                                    "\u0000\u0002\u150a\u0001";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    Parser<Result> parser = PARSER;
                    if (parser == null) {
                        synchronized (Result.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 0: {
                    return memoizedIsInitialized;
                }
                case 1: {
                    memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final Result DEFAULT_INSTANCE;
        static {
            Result defaultInstance = new Result();
            GeneratedMessageLite.
                    registerDefaultInstance(Result.class, defaultInstance);
            DEFAULT_INSTANCE = defaultInstance;
        }

        public static Result getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<Result> PARSER;

        public static Parser<Result> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface ConnectResultOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasResult();
        int getResult();

        boolean hasCard();
        int getCard();

        boolean hasActiveProtocol();
        int getActiveProtocol();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
    public  static final class ConnectResult extends
            GeneratedMessageLite<
                    ConnectResult, ConnectResult.Builder> implements
            ConnectResultOrBuilder{
        private ConnectResult() {
        }
        private int bitField0_;
        public static final int RESULT_FIELD_NUMBER = 1;
        private int result_;
        @Override
        public boolean hasResult() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        @Override
        public int getResult() {
            return result_;
        }
        private void setResult(int value) {
            bitField0_ |= 0x00000001;
            result_ = value;
        }
        private void clearResult() {
            bitField0_ = (bitField0_ & ~0x00000001);
            result_ = 0;
        }

        public static final int CARD_FIELD_NUMBER = 2;
        private int card_;
        @Override
        public boolean hasCard() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        @Override
        public int getCard() {
            return card_;
        }
        private void setCard(int value) {
            bitField0_ |= 0x00000002;
            card_ = value;
        }
        private void clearCard() {
            bitField0_ = (bitField0_ & ~0x00000002);
            card_ = 0;
        }

        public static final int ACTIVEPROTOCOL_FIELD_NUMBER = 3;
        private int activeProtocol_;
        @Override
        public boolean hasActiveProtocol() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        @Override
        public int getActiveProtocol() {
            return activeProtocol_;
        }
        private void setActiveProtocol(int value) {
            bitField0_ |= 0x00000004;
            activeProtocol_ = value;
        }
        private void clearActiveProtocol() {
            bitField0_ = (bitField0_ & ~0x00000004);
            activeProtocol_ = 0;
        }

        public static ConnectResult parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ConnectResult parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ConnectResult parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ConnectResult parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ConnectResult parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ConnectResult parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ConnectResult parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ConnectResult parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ConnectResult parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ConnectResult parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ConnectResult parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ConnectResult parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(ConnectResult prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ConnectResult, Builder> implements
                ConnectResultOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasResult() {
                return instance.hasResult();
            }
            @Override
            public int getResult() {
                return instance.getResult();
            }
            public Builder setResult(int value) {
                copyOnWrite();
                instance.setResult(value);
                return this;
            }
            public Builder clearResult() {
                copyOnWrite();
                instance.clearResult();
                return this;
            }

            @Override
            public boolean hasCard() {
                return instance.hasCard();
            }
            @Override
            public int getCard() {
                return instance.getCard();
            }
            public Builder setCard(int value) {
                copyOnWrite();
                instance.setCard(value);
                return this;
            }
            public Builder clearCard() {
                copyOnWrite();
                instance.clearCard();
                return this;
            }

            @Override
            public boolean hasActiveProtocol() {
                return instance.hasActiveProtocol();
            }
            @Override
            public int getActiveProtocol() {
                return instance.getActiveProtocol();
            }
            public Builder setActiveProtocol(int value) {
                copyOnWrite();
                instance.setActiveProtocol(value);
                return this;
            }
            public Builder clearActiveProtocol() {
                copyOnWrite();
                instance.clearActiveProtocol();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 3: {
                    return new ConnectResult();
                }
                case 4: {
                    return new Builder();
                }
                case 2: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "result_",
                            "card_",
                            "activeProtocol_",
                    };
                    String info =
                            "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1006" +
                                    "\u0000\u0002\u1006\u0001\u0003\u1006\u0002";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    Parser<ConnectResult> parser = PARSER;
                    if (parser == null) {
                        synchronized (ConnectResult.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 0: {
                    return (byte) 1;
                }
                case 1: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final ConnectResult DEFAULT_INSTANCE;
        static {
            ConnectResult defaultInstance = new ConnectResult();
            GeneratedMessageLite.
                    registerDefaultInstance(ConnectResult.class, defaultInstance);
            DEFAULT_INSTANCE = defaultInstance;
        }

        public static ConnectResult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<ConnectResult> PARSER;

        public static Parser<ConnectResult> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface ReconnectResultOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasResult();
        int getResult();

        boolean hasActiveProtocol();
        int getActiveProtocol();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
    public  static final class ReconnectResult extends
            GeneratedMessageLite<
                    ReconnectResult, ReconnectResult.Builder> implements
            ReconnectResultOrBuilder{
        private ReconnectResult() {
        }
        private int bitField0_;
        public static final int RESULT_FIELD_NUMBER = 1;
        private int result_;
        @Override
        public boolean hasResult() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        @Override
        public int getResult() {
            return result_;
        }
        private void setResult(int value) {
            bitField0_ |= 0x00000001;
            result_ = value;
        }
        private void clearResult() {
            bitField0_ = (bitField0_ & ~0x00000001);
            result_ = 0;
        }

        public static final int ACTIVEPROTOCOL_FIELD_NUMBER = 2;
        private int activeProtocol_;
        @Override
        public boolean hasActiveProtocol() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        @Override
        public int getActiveProtocol() {
            return activeProtocol_;
        }
        private void setActiveProtocol(int value) {
            bitField0_ |= 0x00000002;
            activeProtocol_ = value;
        }
        private void clearActiveProtocol() {
            bitField0_ = (bitField0_ & ~0x00000002);
            activeProtocol_ = 0;
        }

        public static ReconnectResult parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ReconnectResult parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ReconnectResult parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ReconnectResult parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ReconnectResult parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ReconnectResult parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ReconnectResult parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ReconnectResult parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ReconnectResult parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ReconnectResult parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ReconnectResult parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ReconnectResult parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(ReconnectResult prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ReconnectResult, Builder> implements
                ReconnectResultOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasResult() {
                return instance.hasResult();
            }
            @Override
            public int getResult() {
                return instance.getResult();
            }
            public Builder setResult(int value) {
                copyOnWrite();
                instance.setResult(value);
                return this;
            }
            public Builder clearResult() {
                copyOnWrite();
                instance.clearResult();
                return this;
            }

            @Override
            public boolean hasActiveProtocol() {
                return instance.hasActiveProtocol();
            }
            @Override
            public int getActiveProtocol() {
                return instance.getActiveProtocol();
            }
            public Builder setActiveProtocol(int value) {
                copyOnWrite();
                instance.setActiveProtocol(value);
                return this;
            }
            public Builder clearActiveProtocol() {
                copyOnWrite();
                instance.clearActiveProtocol();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 3: {
                    return new ReconnectResult();
                }
                case 4: {
                    return new Builder();
                }
                case 2: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "result_",
                            "activeProtocol_",
                    };
                    String info =
                            "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1006" +
                                    "\u0000\u0002\u1006\u0001";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    Parser<ReconnectResult> parser = PARSER;
                    if (parser == null) {
                        synchronized (ReconnectResult.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 0: {
                    return (byte) 1;
                }
                case 1: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final ReconnectResult DEFAULT_INSTANCE;
        static {
            ReconnectResult defaultInstance = new ReconnectResult();
            GeneratedMessageLite.
                    registerDefaultInstance(ReconnectResult.class, defaultInstance);
            DEFAULT_INSTANCE = defaultInstance;
        }

        public static ReconnectResult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<ReconnectResult> PARSER;

        public static Parser<ReconnectResult> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface DisconnectResultOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasResult();
        int getResult();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
    public  static final class DisconnectResult extends
            GeneratedMessageLite<
                    DisconnectResult, DisconnectResult.Builder> implements
            DisconnectResultOrBuilder{
        private DisconnectResult() {
        }
        private int bitField0_;
        public static final int RESULT_FIELD_NUMBER = 1;
        private int result_;
        @Override
        public boolean hasResult() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        @Override
        public int getResult() {
            return result_;
        }
        private void setResult(int value) {
            bitField0_ |= 0x00000001;
            result_ = value;
        }
        private void clearResult() {
            bitField0_ = (bitField0_ & ~0x00000001);
            result_ = 0;
        }

        public static DisconnectResult parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static DisconnectResult parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DisconnectResult parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static DisconnectResult parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DisconnectResult parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static DisconnectResult parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DisconnectResult parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static DisconnectResult parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static DisconnectResult parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static DisconnectResult parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DisconnectResult parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static DisconnectResult parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(DisconnectResult prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        DisconnectResult, Builder> implements
                DisconnectResultOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasResult() {
                return instance.hasResult();
            }
            @Override
            public int getResult() {
                return instance.getResult();
            }
            public Builder setResult(int value) {
                copyOnWrite();
                instance.setResult(value);
                return this;
            }
            public Builder clearResult() {
                copyOnWrite();
                instance.clearResult();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 3: {
                    return new DisconnectResult();
                }
                case 4: {
                    return new Builder();
                }
                case 2: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "result_",
                    };
                    String info =
                            "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1006" +
                                    "\u0000";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    Parser<DisconnectResult> parser = PARSER;
                    if (parser == null) {
                        synchronized (DisconnectResult.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 0: {
                    return (byte) 1;
                }
                case 1: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final DisconnectResult DEFAULT_INSTANCE;
        static {
            DisconnectResult defaultInstance = new DisconnectResult();
            GeneratedMessageLite.
                    registerDefaultInstance(DisconnectResult.class, defaultInstance);
            DEFAULT_INSTANCE = defaultInstance;
        }

        public static DisconnectResult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<DisconnectResult> PARSER;

        public static Parser<DisconnectResult> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface BeginTransactionResultOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasResult();
        int getResult();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
    public  static final class BeginTransactionResult extends
            GeneratedMessageLite<
                    BeginTransactionResult, BeginTransactionResult.Builder> implements
            BeginTransactionResultOrBuilder{
        private BeginTransactionResult() {
        }
        private int bitField0_;
        public static final int RESULT_FIELD_NUMBER = 1;
        private int result_;
        @Override
        public boolean hasResult() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        @Override
        public int getResult() {
            return result_;
        }
        private void setResult(int value) {
            bitField0_ |= 0x00000001;
            result_ = value;
        }
        private void clearResult() {
            bitField0_ = (bitField0_ & ~0x00000001);
            result_ = 0;
        }

        public static BeginTransactionResult parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static BeginTransactionResult parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BeginTransactionResult parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static BeginTransactionResult parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BeginTransactionResult parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static BeginTransactionResult parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BeginTransactionResult parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static BeginTransactionResult parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static BeginTransactionResult parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static BeginTransactionResult parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BeginTransactionResult parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static BeginTransactionResult parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(BeginTransactionResult prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        BeginTransactionResult, Builder> implements
                BeginTransactionResultOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasResult() {
                return instance.hasResult();
            }
            @Override
            public int getResult() {
                return instance.getResult();
            }
            public Builder setResult(int value) {
                copyOnWrite();
                instance.setResult(value);
                return this;
            }
            public Builder clearResult() {
                copyOnWrite();
                instance.clearResult();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 3: {
                    return new BeginTransactionResult();
                }
                case 4: {
                    return new Builder();
                }
                case 2: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "result_",
                    };
                    String info =
                            "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1006" +
                                    "\u0000";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    Parser<BeginTransactionResult> parser = PARSER;
                    if (parser == null) {
                        synchronized (BeginTransactionResult.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 0: {
                    return (byte) 1;
                }
                case 1: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final BeginTransactionResult DEFAULT_INSTANCE;
        static {
            BeginTransactionResult defaultInstance = new BeginTransactionResult();
            GeneratedMessageLite.
                    registerDefaultInstance(BeginTransactionResult.class, defaultInstance);
            DEFAULT_INSTANCE = defaultInstance;
        }

        public static BeginTransactionResult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<BeginTransactionResult> PARSER;

        public static Parser<BeginTransactionResult> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface EndTransactionResultOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasResult();
        int getResult();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
    public  static final class EndTransactionResult extends
            GeneratedMessageLite<
                    EndTransactionResult, EndTransactionResult.Builder> implements
            EndTransactionResultOrBuilder{
        private EndTransactionResult() {
        }
        private int bitField0_;
        public static final int RESULT_FIELD_NUMBER = 1;
        private int result_;
        @Override
        public boolean hasResult() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        @Override
        public int getResult() {
            return result_;
        }
        private void setResult(int value) {
            bitField0_ |= 0x00000001;
            result_ = value;
        }
        private void clearResult() {
            bitField0_ = (bitField0_ & ~0x00000001);
            result_ = 0;
        }

        public static EndTransactionResult parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static EndTransactionResult parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static EndTransactionResult parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static EndTransactionResult parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static EndTransactionResult parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static EndTransactionResult parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static EndTransactionResult parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static EndTransactionResult parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static EndTransactionResult parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static EndTransactionResult parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static EndTransactionResult parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static EndTransactionResult parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(EndTransactionResult prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        EndTransactionResult, Builder> implements
                EndTransactionResultOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasResult() {
                return instance.hasResult();
            }
            @Override
            public int getResult() {
                return instance.getResult();
            }
            public Builder setResult(int value) {
                copyOnWrite();
                instance.setResult(value);
                return this;
            }
            public Builder clearResult() {
                copyOnWrite();
                instance.clearResult();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 3: {
                    return new EndTransactionResult();
                }
                case 4: {
                    return new Builder();
                }
                case 2: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "result_",
                    };
                    String info =
                            "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1006" +
                                    "\u0000";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    Parser<EndTransactionResult> parser = PARSER;
                    if (parser == null) {
                        synchronized (EndTransactionResult.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 0: {
                    return (byte) 1;
                }
                case 1: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final EndTransactionResult DEFAULT_INSTANCE;
        static {
            EndTransactionResult defaultInstance = new EndTransactionResult();
            GeneratedMessageLite.
                    registerDefaultInstance(EndTransactionResult.class, defaultInstance);
            DEFAULT_INSTANCE = defaultInstance;
        }

        public static EndTransactionResult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<EndTransactionResult> PARSER;

        public static Parser<EndTransactionResult> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface StatusResultOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasResult();
        int getResult();

        java.util.List<String>
        getReaderNameList();
        int getReaderNameCount();
        String getReaderName(int index);
        ByteString
        getReaderNameBytes(int index);

        boolean hasState();
        int getState();

        boolean hasProtocol();
        int getProtocol();

        boolean hasAtr();
        ByteString getAtr();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
    public  static final class StatusResult extends
            GeneratedMessageLite<
                    StatusResult, StatusResult.Builder> implements
            StatusResultOrBuilder{
        private StatusResult() {
            readerName_ = GeneratedMessageLite.emptyProtobufList();
            atr_ = ByteString.EMPTY;
        }
        private int bitField0_;
        public static final int RESULT_FIELD_NUMBER = 1;
        private int result_;
        @Override
        public boolean hasResult() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        @Override
        public int getResult() {
            return result_;
        }
        private void setResult(int value) {
            bitField0_ |= 0x00000001;
            result_ = value;
        }
        private void clearResult() {
            bitField0_ = (bitField0_ & ~0x00000001);
            result_ = 0;
        }

        public static final int READERNAME_FIELD_NUMBER = 2;
        private Internal.ProtobufList<String> readerName_;
        @Override
        public java.util.List<String>
        getReaderNameList() {
            return readerName_;
        }
        @Override
        public int getReaderNameCount() {
            return readerName_.size();
        }
        @Override
        public String getReaderName(int index) {
            return (String)readerName_.get(index);
        }
        @Override
        public ByteString
        getReaderNameBytes(int index) {
            return ByteString.copyFromUtf8(
                    (String)readerName_.get(index));
        }
        private void ensureReaderNameIsMutable() {
            Internal.ProtobufList<String> tmp = readerName_;
            if (!tmp.isModifiable()) {
                readerName_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        private void setReaderName(
                int index, String value) {
            value.getClass();
            ensureReaderNameIsMutable();
            readerName_.set(index, value);
        }
        private void addReaderName(
                String value) {
            value.getClass();
            ensureReaderNameIsMutable();
            readerName_.add(value);
        }
        private void addAllReaderName(
                Iterable<String> values) {
            ensureReaderNameIsMutable();
            AbstractMessageLite.addAll(
                    values, readerName_);
        }
        private void clearReaderName() {
            readerName_ = GeneratedMessageLite.emptyProtobufList();
        }
        private void addReaderNameBytes(
                ByteString value) {
            ensureReaderNameIsMutable();
            readerName_.add(value.toStringUtf8());
        }

        public static final int STATE_FIELD_NUMBER = 3;
        private int state_;
        @Override
        public boolean hasState() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        @Override
        public int getState() {
            return state_;
        }
        private void setState(int value) {
            bitField0_ |= 0x00000002;
            state_ = value;
        }
        private void clearState() {
            bitField0_ = (bitField0_ & ~0x00000002);
            state_ = 0;
        }

        public static final int PROTOCOL_FIELD_NUMBER = 4;
        private int protocol_;
        @Override
        public boolean hasProtocol() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        @Override
        public int getProtocol() {
            return protocol_;
        }
        private void setProtocol(int value) {
            bitField0_ |= 0x00000004;
            protocol_ = value;
        }
        private void clearProtocol() {
            bitField0_ = (bitField0_ & ~0x00000004);
            protocol_ = 0;
        }

        public static final int ATR_FIELD_NUMBER = 5;
        private ByteString atr_;
        @Override
        public boolean hasAtr() {
            return ((bitField0_ & 0x00000008) != 0);
        }
        @Override
        public ByteString getAtr() {
            return atr_;
        }
        private void setAtr(ByteString value) {
            value.getClass();
            bitField0_ |= 0x00000008;
            atr_ = value;
        }
        private void clearAtr() {
            bitField0_ = (bitField0_ & ~0x00000008);
            atr_ = getDefaultInstance().getAtr();
        }

        public static StatusResult parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static StatusResult parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static StatusResult parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static StatusResult parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static StatusResult parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static StatusResult parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static StatusResult parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static StatusResult parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static StatusResult parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static StatusResult parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StatusResult parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static StatusResult parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(StatusResult prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        StatusResult, Builder> implements
                StatusResultOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasResult() {
                return instance.hasResult();
            }
            @Override
            public int getResult() {
                return instance.getResult();
            }
            public Builder setResult(int value) {
                copyOnWrite();
                instance.setResult(value);
                return this;
            }
            public Builder clearResult() {
                copyOnWrite();
                instance.clearResult();
                return this;
            }

            @Override
            public java.util.List<String>
            getReaderNameList() {
                return java.util.Collections.unmodifiableList(
                        instance.getReaderNameList());
            }
            @Override
            public int getReaderNameCount() {
                return instance.getReaderNameCount();
            }
            @Override
            public String getReaderName(int index) {
                return instance.getReaderName(index);
            }
            @Override
            public ByteString
            getReaderNameBytes(int index) {
                return instance.getReaderNameBytes(index);
            }
            public Builder setReaderName(
                    int index, String value) {
                copyOnWrite();
                instance.setReaderName(index, value);
                return this;
            }
            public Builder addReaderName(
                    String value) {
                copyOnWrite();
                instance.addReaderName(value);
                return this;
            }
            public Builder addAllReaderName(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllReaderName(values);
                return this;
            }
            public Builder clearReaderName() {
                copyOnWrite();
                instance.clearReaderName();
                return this;
            }
            public Builder addReaderNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.addReaderNameBytes(value);
                return this;
            }

            @Override
            public boolean hasState() {
                return instance.hasState();
            }
            @Override
            public int getState() {
                return instance.getState();
            }
            public Builder setState(int value) {
                copyOnWrite();
                instance.setState(value);
                return this;
            }
            public Builder clearState() {
                copyOnWrite();
                instance.clearState();
                return this;
            }

            @Override
            public boolean hasProtocol() {
                return instance.hasProtocol();
            }
            @Override
            public int getProtocol() {
                return instance.getProtocol();
            }
            public Builder setProtocol(int value) {
                copyOnWrite();
                instance.setProtocol(value);
                return this;
            }
            public Builder clearProtocol() {
                copyOnWrite();
                instance.clearProtocol();
                return this;
            }

            @Override
            public boolean hasAtr() {
                return instance.hasAtr();
            }
            @Override
            public ByteString getAtr() {
                return instance.getAtr();
            }
            public Builder setAtr(ByteString value) {
                copyOnWrite();
                instance.setAtr(value);
                return this;
            }
            public Builder clearAtr() {
                copyOnWrite();
                instance.clearAtr();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 3: {
                    return new StatusResult();
                }
                case 4: {
                    return new Builder();
                }
                case 2: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "result_",
                            "readerName_",
                            "state_",
                            "protocol_",
                            "atr_",
                    };
                    String info =
                            "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u1006" +
                                    "\u0000\u0002\u001a\u0003\u1006\u0001\u0004\u1006\u0002\u0005\u100a\u0003";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    Parser<StatusResult> parser = PARSER;
                    if (parser == null) {
                        synchronized (StatusResult.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 0: {
                    return (byte) 1;
                }
                case 1: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final StatusResult DEFAULT_INSTANCE;
        static {
            StatusResult defaultInstance = new StatusResult();
            GeneratedMessageLite.
                    registerDefaultInstance(StatusResult.class, defaultInstance);
            DEFAULT_INSTANCE = defaultInstance;
        }

        public static StatusResult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<StatusResult> PARSER;

        public static Parser<StatusResult> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface GetStatusChangeResultOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasResult();
        int getResult();

        java.util.List<Integer> getReaderStatesList();
        int getReaderStatesCount();
        int getReaderStates(int index);

        java.util.List<ByteString> getAtrsList();
        int getAtrsCount();
        ByteString getAtrs(int index);

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
    public  static final class GetStatusChangeResult extends
            GeneratedMessageLite<
                    GetStatusChangeResult, GetStatusChangeResult.Builder> implements
            GetStatusChangeResultOrBuilder{
        private GetStatusChangeResult() {
            readerStates_ = GeneratedMessageLite.emptyIntList();
            atrs_ = GeneratedMessageLite.emptyProtobufList();
        }
        private int bitField0_;
        public static final int RESULT_FIELD_NUMBER = 1;
        private int result_;
        @Override
        public boolean hasResult() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        @Override
        public int getResult() {
            return result_;
        }
        private void setResult(int value) {
            bitField0_ |= 0x00000001;
            result_ = value;
        }
        private void clearResult() {
            bitField0_ = (bitField0_ & ~0x00000001);
            result_ = 0;
        }

        public static final int READERSTATES_FIELD_NUMBER = 2;
        private Internal.IntList readerStates_;
        @Override
        public java.util.List<Integer>
        getReaderStatesList() {
            return readerStates_;
        }
        @Override
        public int getReaderStatesCount() {
            return readerStates_.size();
        }
        @Override
        public int getReaderStates(int index) {
            return readerStates_.getInt(index);
        }
        private void ensureReaderStatesIsMutable() {
            Internal.IntList tmp = readerStates_;
            if (!tmp.isModifiable()) {
                readerStates_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        private void setReaderStates(
                int index, int value) {
            ensureReaderStatesIsMutable();
            readerStates_.setInt(index, value);
        }
        private void addReaderStates(int value) {
            ensureReaderStatesIsMutable();
            readerStates_.addInt(value);
        }
        private void addAllReaderStates(
                Iterable<? extends Integer> values) {
            ensureReaderStatesIsMutable();
            AbstractMessageLite.addAll(
                    values, readerStates_);
        }
        private void clearReaderStates() {
            readerStates_ = GeneratedMessageLite.emptyIntList();
        }

        public static final int ATRS_FIELD_NUMBER = 3;
        private Internal.ProtobufList<ByteString> atrs_;
        @Override
        public java.util.List<ByteString> getAtrsList() {
            return atrs_;
        }
        @Override
        public int getAtrsCount() {
            return atrs_.size();
        }
        @Override
        public ByteString getAtrs(int index) {
            return (ByteString) atrs_.get(index);
        }
        private void ensureAtrsIsMutable() {
            Internal.ProtobufList<ByteString> tmp = atrs_;
            if (!tmp.isModifiable()) {
                atrs_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        private void setAtrs(
                int index, ByteString value) {
            value.getClass();
            ensureAtrsIsMutable();
            atrs_.set(index, value);
        }
        private void addAtrs(ByteString value) {
            value.getClass();
            ensureAtrsIsMutable();
            atrs_.add(value);
        }
        private void addAllAtrs(
                Iterable<? extends ByteString> values) {
            ensureAtrsIsMutable();
            AbstractMessageLite.addAll(
                    values, atrs_);
        }
        private void clearAtrs() {
            atrs_ = GeneratedMessageLite.emptyProtobufList();
        }

        public static GetStatusChangeResult parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static GetStatusChangeResult parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GetStatusChangeResult parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static GetStatusChangeResult parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GetStatusChangeResult parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static GetStatusChangeResult parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GetStatusChangeResult parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static GetStatusChangeResult parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static GetStatusChangeResult parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static GetStatusChangeResult parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetStatusChangeResult parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static GetStatusChangeResult parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(GetStatusChangeResult prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        GetStatusChangeResult, Builder> implements
                GetStatusChangeResultOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasResult() {
                return instance.hasResult();
            }
            @Override
            public int getResult() {
                return instance.getResult();
            }
            public Builder setResult(int value) {
                copyOnWrite();
                instance.setResult(value);
                return this;
            }
            public Builder clearResult() {
                copyOnWrite();
                instance.clearResult();
                return this;
            }

            @Override
            public java.util.List<Integer>
            getReaderStatesList() {
                return java.util.Collections.unmodifiableList(
                        instance.getReaderStatesList());
            }
            @Override
            public int getReaderStatesCount() {
                return instance.getReaderStatesCount();
            }
            @Override
            public int getReaderStates(int index) {
                return instance.getReaderStates(index);
            }
            public Builder setReaderStates(
                    int index, int value) {
                copyOnWrite();
                instance.setReaderStates(index, value);
                return this;
            }
            public Builder addReaderStates(int value) {
                copyOnWrite();
                instance.addReaderStates(value);
                return this;
            }
            public Builder addAllReaderStates(
                    Iterable<? extends Integer> values) {
                copyOnWrite();
                instance.addAllReaderStates(values);
                return this;
            }
            public Builder clearReaderStates() {
                copyOnWrite();
                instance.clearReaderStates();
                return this;
            }

            @Override
            public java.util.List<ByteString> getAtrsList() {
                return java.util.Collections.unmodifiableList(
                        instance.getAtrsList());
            }
            @Override
            public int getAtrsCount() {
                return instance.getAtrsCount();
            }
            @Override
            public ByteString getAtrs(int index) {
                return instance.getAtrs(index);
            }
            public Builder setAtrs(
                    int index, ByteString value) {
                copyOnWrite();
                instance.setAtrs(index, value);
                return this;
            }
            public Builder addAtrs(ByteString value) {
                copyOnWrite();
                instance.addAtrs(value);
                return this;
            }
            public Builder addAllAtrs(
                    Iterable<? extends ByteString> values) {
                copyOnWrite();
                instance.addAllAtrs(values);
                return this;
            }
            public Builder clearAtrs() {
                copyOnWrite();
                instance.clearAtrs();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 3: {
                    return new GetStatusChangeResult();
                }
                case 4: {
                    return new Builder();
                }
                case 2: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "result_",
                            "readerStates_",
                            "atrs_",
                    };
                    String info =
                            "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0002\u0000\u0001\u1006" +
                                    "\u0000\u0002\u0018\u0003\u001c";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    Parser<GetStatusChangeResult> parser = PARSER;
                    if (parser == null) {
                        synchronized (GetStatusChangeResult.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 0: {
                    return (byte) 1;
                }
                case 1: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final GetStatusChangeResult DEFAULT_INSTANCE;
        static {
            GetStatusChangeResult defaultInstance = new GetStatusChangeResult();
            GeneratedMessageLite.
                    registerDefaultInstance(GetStatusChangeResult.class, defaultInstance);
            DEFAULT_INSTANCE = defaultInstance;
        }

        public static GetStatusChangeResult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<GetStatusChangeResult> PARSER;

        public static Parser<GetStatusChangeResult> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface CancelResultOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasResult();
        int getResult();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
    public  static final class CancelResult extends
            GeneratedMessageLite<
                    CancelResult, CancelResult.Builder> implements
            CancelResultOrBuilder{
        private CancelResult() {
        }
        private int bitField0_;
        public static final int RESULT_FIELD_NUMBER = 1;
        private int result_;
        @Override
        public boolean hasResult() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        @Override
        public int getResult() {
            return result_;
        }
        private void setResult(int value) {
            bitField0_ |= 0x00000001;
            result_ = value;
        }
        private void clearResult() {
            bitField0_ = (bitField0_ & ~0x00000001);
            result_ = 0;
        }

        public static CancelResult parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CancelResult parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CancelResult parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CancelResult parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CancelResult parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CancelResult parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CancelResult parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static CancelResult parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CancelResult parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static CancelResult parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CancelResult parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static CancelResult parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(CancelResult prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        CancelResult, Builder> implements
                CancelResultOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasResult() {
                return instance.hasResult();
            }
            @Override
            public int getResult() {
                return instance.getResult();
            }
            public Builder setResult(int value) {
                copyOnWrite();
                instance.setResult(value);
                return this;
            }
            public Builder clearResult() {
                copyOnWrite();
                instance.clearResult();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 3: {
                    return new CancelResult();
                }
                case 4: {
                    return new Builder();
                }
                case 2: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "result_",
                    };
                    String info =
                            "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1006" +
                                    "\u0000";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    Parser<CancelResult> parser = PARSER;
                    if (parser == null) {
                        synchronized (CancelResult.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 0: {
                    return (byte) 1;
                }
                case 1: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final CancelResult DEFAULT_INSTANCE;
        static {
            CancelResult defaultInstance = new CancelResult();
            GeneratedMessageLite.
                    registerDefaultInstance(CancelResult.class, defaultInstance);
            DEFAULT_INSTANCE = defaultInstance;
        }

        public static CancelResult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<CancelResult> PARSER;

        public static Parser<CancelResult> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface GetAttribResultOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasResult();
        int getResult();

        boolean hasAttribute();
        ByteString getAttribute();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
    public  static final class GetAttribResult extends
            GeneratedMessageLite<
                    GetAttribResult, GetAttribResult.Builder> implements
            GetAttribResultOrBuilder{
        private GetAttribResult() {
            attribute_ = ByteString.EMPTY;
        }
        private int bitField0_;
        public static final int RESULT_FIELD_NUMBER = 1;
        private int result_;
        @Override
        public boolean hasResult() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        @Override
        public int getResult() {
            return result_;
        }
        private void setResult(int value) {
            bitField0_ |= 0x00000001;
            result_ = value;
        }
        private void clearResult() {
            bitField0_ = (bitField0_ & ~0x00000001);
            result_ = 0;
        }

        public static final int ATTRIBUTE_FIELD_NUMBER = 2;
        private ByteString attribute_;
        @Override
        public boolean hasAttribute() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        @Override
        public ByteString getAttribute() {
            return attribute_;
        }
        private void setAttribute(ByteString value) {
            value.getClass();
            bitField0_ |= 0x00000002;
            attribute_ = value;
        }
        private void clearAttribute() {
            bitField0_ = (bitField0_ & ~0x00000002);
            attribute_ = getDefaultInstance().getAttribute();
        }

        public static GetAttribResult parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static GetAttribResult parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GetAttribResult parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static GetAttribResult parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GetAttribResult parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static GetAttribResult parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GetAttribResult parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static GetAttribResult parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static GetAttribResult parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static GetAttribResult parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetAttribResult parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static GetAttribResult parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(GetAttribResult prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        GetAttribResult, Builder> implements
                GetAttribResultOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasResult() {
                return instance.hasResult();
            }
            @Override
            public int getResult() {
                return instance.getResult();
            }
            public Builder setResult(int value) {
                copyOnWrite();
                instance.setResult(value);
                return this;
            }
            public Builder clearResult() {
                copyOnWrite();
                instance.clearResult();
                return this;
            }

            @Override
            public boolean hasAttribute() {
                return instance.hasAttribute();
            }
            @Override
            public ByteString getAttribute() {
                return instance.getAttribute();
            }
            public Builder setAttribute(ByteString value) {
                copyOnWrite();
                instance.setAttribute(value);
                return this;
            }
            public Builder clearAttribute() {
                copyOnWrite();
                instance.clearAttribute();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 3: {
                    return new GetAttribResult();
                }
                case 4: {
                    return new Builder();
                }
                case 2: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "result_",
                            "attribute_",
                    };
                    String info =
                            "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1006" +
                                    "\u0000\u0002\u100a\u0001";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    Parser<GetAttribResult> parser = PARSER;
                    if (parser == null) {
                        synchronized (GetAttribResult.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 0: {
                    return (byte) 1;
                }
                case 1: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final GetAttribResult DEFAULT_INSTANCE;
        static {
            GetAttribResult defaultInstance = new GetAttribResult();
            GeneratedMessageLite.
                    registerDefaultInstance(GetAttribResult.class, defaultInstance);
            DEFAULT_INSTANCE = defaultInstance;
        }

        public static GetAttribResult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<GetAttribResult> PARSER;

        public static Parser<GetAttribResult> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface TransmitResultOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasResult();
        int getResult();

        boolean hasRecvBuffer();
        ByteString getRecvBuffer();

        boolean hasRequest();
        PcscPci.PciRequest getRequest();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
    public  static final class TransmitResult extends
            GeneratedMessageLite<
                    TransmitResult, TransmitResult.Builder> implements
            TransmitResultOrBuilder{
        private TransmitResult() {
            recvBuffer_ = ByteString.EMPTY;
        }
        private int bitField0_;
        private byte memoizedIsInitialized = 2;
        public static final int RESULT_FIELD_NUMBER = 1;
        private int result_;
        @Override
        public boolean hasResult() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        @Override
        public int getResult() {
            return result_;
        }
        private void setResult(int value) {
            bitField0_ |= 0x00000001;
            result_ = value;
        }
        private void clearResult() {
            bitField0_ = (bitField0_ & ~0x00000001);
            result_ = 0;
        }

        public static final int RECVBUFFER_FIELD_NUMBER = 2;
        private ByteString recvBuffer_;
        @Override
        public boolean hasRecvBuffer() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        @Override
        public ByteString getRecvBuffer() {
            return recvBuffer_;
        }
        private void setRecvBuffer(ByteString value) {
            value.getClass();
            bitField0_ |= 0x00000002;
            recvBuffer_ = value;
        }
        private void clearRecvBuffer() {
            bitField0_ = (bitField0_ & ~0x00000002);
            recvBuffer_ = getDefaultInstance().getRecvBuffer();
        }

        public static final int REQUEST_FIELD_NUMBER = 3;
        private PcscPci.PciRequest request_;
        @Override
        public boolean hasRequest() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        @Override
        public PcscPci.PciRequest getRequest() {
            return request_ == null ? PcscPci.PciRequest.getDefaultInstance() : request_;
        }
        private void setRequest(PcscPci.PciRequest value) {
            value.getClass();
            request_ = value;
            bitField0_ |= 0x00000004;
        }
        private void mergeRequest(PcscPci.PciRequest value) {
            value.getClass();
            if (request_ != null &&
                    request_ != PcscPci.PciRequest.getDefaultInstance()) {
                request_ =
                        (PcscPci.PciRequest) ((PcscPci.PciRequest.Builder) PcscPci.PciRequest.newBuilder(request_).mergeFrom(value)).buildPartial();
            } else {
                request_ = value;
            }
            bitField0_ |= 0x00000004;
        }
        private void clearRequest() {
            request_ = null;
            bitField0_ = (bitField0_ & ~0x00000004);
        }

        public static TransmitResult parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static TransmitResult parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TransmitResult parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static TransmitResult parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TransmitResult parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static TransmitResult parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TransmitResult parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static TransmitResult parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static TransmitResult parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static TransmitResult parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TransmitResult parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static TransmitResult parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(TransmitResult prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        TransmitResult, Builder> implements
                TransmitResultOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasResult() {
                return instance.hasResult();
            }
            @Override
            public int getResult() {
                return instance.getResult();
            }
            public Builder setResult(int value) {
                copyOnWrite();
                instance.setResult(value);
                return this;
            }
            public Builder clearResult() {
                copyOnWrite();
                instance.clearResult();
                return this;
            }

            @Override
            public boolean hasRecvBuffer() {
                return instance.hasRecvBuffer();
            }
            @Override
            public ByteString getRecvBuffer() {
                return instance.getRecvBuffer();
            }
            public Builder setRecvBuffer(ByteString value) {
                copyOnWrite();
                instance.setRecvBuffer(value);
                return this;
            }
            public Builder clearRecvBuffer() {
                copyOnWrite();
                instance.clearRecvBuffer();
                return this;
            }

            @Override
            public boolean hasRequest() {
                return instance.hasRequest();
            }
            @Override
            public PcscPci.PciRequest getRequest() {
                return instance.getRequest();
            }
            public Builder setRequest(PcscPci.PciRequest value) {
                copyOnWrite();
                instance.setRequest(value);
                return this;
            }
            public Builder setRequest(
                    PcscPci.PciRequest.Builder builderForValue) {
                copyOnWrite();
                instance.setRequest((PcscPci.PciRequest) builderForValue.build());
                return this;
            }
            public Builder mergeRequest(PcscPci.PciRequest value) {
                copyOnWrite();
                instance.mergeRequest(value);
                return this;
            }
            public Builder clearRequest() {
                copyOnWrite();
                instance.clearRequest();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 3: {
                    return new TransmitResult();
                }
                case 4: {
                    return new Builder();
                }
                case 2: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "result_",
                            "recvBuffer_",
                            "request_",
                    };
                    String info =
                            "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0001\u0001\u1006" +
                                    "\u0000\u0002\u100a\u0001\u0003\u1409\u0002";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    Parser<TransmitResult> parser = PARSER;
                    if (parser == null) {
                        synchronized (TransmitResult.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 0: {
                    return memoizedIsInitialized;
                }
                case 1: {
                    memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final TransmitResult DEFAULT_INSTANCE;
        static {
            TransmitResult defaultInstance = new TransmitResult();
            GeneratedMessageLite.
                    registerDefaultInstance(TransmitResult.class, defaultInstance);
            DEFAULT_INSTANCE = defaultInstance;
        }

        public static TransmitResult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<TransmitResult> PARSER;

        public static Parser<TransmitResult> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface ListReadersResultOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasResult();
        int getResult();

        java.util.List<String>
        getReadersNamesList();
        int getReadersNamesCount();
        String getReadersNames(int index);
        ByteString
        getReadersNamesBytes(int index);

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
    public  static final class ListReadersResult extends
            GeneratedMessageLite<
                    ListReadersResult, ListReadersResult.Builder> implements
            ListReadersResultOrBuilder{
        private ListReadersResult() {
            readersNames_ = GeneratedMessageLite.emptyProtobufList();
        }
        private int bitField0_;
        public static final int RESULT_FIELD_NUMBER = 1;
        private int result_;
        @Override
        public boolean hasResult() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        @Override
        public int getResult() {
            return result_;
        }
        private void setResult(int value) {
            bitField0_ |= 0x00000001;
            result_ = value;
        }
        private void clearResult() {
            bitField0_ = (bitField0_ & ~0x00000001);
            result_ = 0;
        }

        public static final int READERSNAMES_FIELD_NUMBER = 2;
        private Internal.ProtobufList<String> readersNames_;
        @Override
        public java.util.List<String>
        getReadersNamesList() {
            return readersNames_;
        }
        @Override
        public int getReadersNamesCount() {
            return readersNames_.size();
        }
        @Override
        public String getReadersNames(int index) {
            return (String)readersNames_.get(index);
        }
        @Override
        public ByteString
        getReadersNamesBytes(int index) {
            return ByteString.copyFromUtf8(
                    (String)readersNames_.get(index));
        }
        private void ensureReadersNamesIsMutable() {
            Internal.ProtobufList<String> tmp = readersNames_;
            if (!tmp.isModifiable()) {
                readersNames_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        private void setReadersNames(
                int index, String value) {
            value.getClass();
            ensureReadersNamesIsMutable();
            readersNames_.set(index, value);
        }
        private void addReadersNames(
                String value) {
            value.getClass();
            ensureReadersNamesIsMutable();
            readersNames_.add(value);
        }
        private void addAllReadersNames(
                Iterable<String> values) {
            ensureReadersNamesIsMutable();
            AbstractMessageLite.addAll(
                    values, readersNames_);
        }
        private void clearReadersNames() {
            readersNames_ = GeneratedMessageLite.emptyProtobufList();
        }
        private void addReadersNamesBytes(
                ByteString value) {
            ensureReadersNamesIsMutable();
            readersNames_.add(value.toStringUtf8());
        }

        public static ListReadersResult parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ListReadersResult parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ListReadersResult parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ListReadersResult parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ListReadersResult parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ListReadersResult parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ListReadersResult parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ListReadersResult parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ListReadersResult parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ListReadersResult parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ListReadersResult parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ListReadersResult parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(ListReadersResult prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ListReadersResult, Builder> implements
                ListReadersResultOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasResult() {
                return instance.hasResult();
            }
            @Override
            public int getResult() {
                return instance.getResult();
            }
            public Builder setResult(int value) {
                copyOnWrite();
                instance.setResult(value);
                return this;
            }
            public Builder clearResult() {
                copyOnWrite();
                instance.clearResult();
                return this;
            }

            @Override
            public java.util.List<String>
            getReadersNamesList() {
                return java.util.Collections.unmodifiableList(
                        instance.getReadersNamesList());
            }
            @Override
            public int getReadersNamesCount() {
                return instance.getReadersNamesCount();
            }
            @Override
            public String getReadersNames(int index) {
                return instance.getReadersNames(index);
            }
            @Override
            public ByteString
            getReadersNamesBytes(int index) {
                return instance.getReadersNamesBytes(index);
            }
            public Builder setReadersNames(
                    int index, String value) {
                copyOnWrite();
                instance.setReadersNames(index, value);
                return this;
            }
            public Builder addReadersNames(
                    String value) {
                copyOnWrite();
                instance.addReadersNames(value);
                return this;
            }
            public Builder addAllReadersNames(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllReadersNames(values);
                return this;
            }
            public Builder clearReadersNames() {
                copyOnWrite();
                instance.clearReadersNames();
                return this;
            }
            public Builder addReadersNamesBytes(
                    ByteString value) {
                copyOnWrite();
                instance.addReadersNamesBytes(value);
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 3: {
                    return new ListReadersResult();
                }
                case 4: {
                    return new Builder();
                }
                case 2: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "result_",
                            "readersNames_",
                    };
                    String info =
                            "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u1006" +
                                    "\u0000\u0002\u001a";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    Parser<ListReadersResult> parser = PARSER;
                    if (parser == null) {
                        synchronized (ListReadersResult.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 0: {
                    return (byte) 1;
                }
                case 1: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final ListReadersResult DEFAULT_INSTANCE;
        static {
            ListReadersResult defaultInstance = new ListReadersResult();
            GeneratedMessageLite.
                    registerDefaultInstance(ListReadersResult.class, defaultInstance);
            DEFAULT_INSTANCE = defaultInstance;
        }

        public static ListReadersResult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<ListReadersResult> PARSER;

        public static Parser<ListReadersResult> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface SaveKeyResultOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasResult();
        int getResult();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
    public  static final class SaveKeyResult extends
            GeneratedMessageLite<
                    SaveKeyResult, SaveKeyResult.Builder> implements
            SaveKeyResultOrBuilder{
        private SaveKeyResult() {
        }
        private int bitField0_;
        public static final int RESULT_FIELD_NUMBER = 1;
        private int result_;
        @Override
        public boolean hasResult() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        @Override
        public int getResult() {
            return result_;
        }
        private void setResult(int value) {
            bitField0_ |= 0x00000001;
            result_ = value;
        }
        private void clearResult() {
            bitField0_ = (bitField0_ & ~0x00000001);
            result_ = 0;
        }

        public static SaveKeyResult parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static SaveKeyResult parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SaveKeyResult parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static SaveKeyResult parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SaveKeyResult parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static SaveKeyResult parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SaveKeyResult parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static SaveKeyResult parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static SaveKeyResult parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static SaveKeyResult parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SaveKeyResult parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static SaveKeyResult parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(SaveKeyResult prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        SaveKeyResult, Builder> implements
                SaveKeyResultOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasResult() {
                return instance.hasResult();
            }
            @Override
            public int getResult() {
                return instance.getResult();
            }
            public Builder setResult(int value) {
                copyOnWrite();
                instance.setResult(value);
                return this;
            }
            public Builder clearResult() {
                copyOnWrite();
                instance.clearResult();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 3: {
                    return new SaveKeyResult();
                }
                case 4: {
                    return new Builder();
                }
                case 2: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "result_",
                    };
                    String info =
                            "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1006" +
                                    "\u0000";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    Parser<SaveKeyResult> parser = PARSER;
                    if (parser == null) {
                        synchronized (SaveKeyResult.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 0: {
                    return (byte) 1;
                }
                case 1: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final SaveKeyResult DEFAULT_INSTANCE;
        static {
            SaveKeyResult defaultInstance = new SaveKeyResult();
            GeneratedMessageLite.
                    registerDefaultInstance(SaveKeyResult.class, defaultInstance);
            DEFAULT_INSTANCE = defaultInstance;
        }

        public static SaveKeyResult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<SaveKeyResult> PARSER;

        public static Parser<SaveKeyResult> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface ReadKeyResultOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasResult();
        int getResult();

        boolean hasKey();
        String getKey();
        ByteString
        getKeyBytes();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
    public  static final class ReadKeyResult extends
            GeneratedMessageLite<
                    ReadKeyResult, ReadKeyResult.Builder> implements
            ReadKeyResultOrBuilder{
        private ReadKeyResult() {
            key_ = "";
        }
        private int bitField0_;
        public static final int RESULT_FIELD_NUMBER = 1;
        private int result_;
        @Override
        public boolean hasResult() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        @Override
        public int getResult() {
            return result_;
        }
        private void setResult(int value) {
            bitField0_ |= 0x00000001;
            result_ = value;
        }
        private void clearResult() {
            bitField0_ = (bitField0_ & ~0x00000001);
            result_ = 0;
        }

        public static final int KEY_FIELD_NUMBER = 2;
        private String key_;
        @Override
        public boolean hasKey() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        @Override
        public String getKey() {
            return key_;
        }
        @Override
        public ByteString
        getKeyBytes() {
            return ByteString.copyFromUtf8(key_);
        }
        private void setKey(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000002;
            key_ = value;
        }
        private void clearKey() {
            bitField0_ = (bitField0_ & ~0x00000002);
            key_ = getDefaultInstance().getKey();
        }
        private void setKeyBytes(
                ByteString value) {
            key_ = value.toStringUtf8();
            bitField0_ |= 0x00000002;
        }

        public static ReadKeyResult parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ReadKeyResult parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ReadKeyResult parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ReadKeyResult parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ReadKeyResult parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ReadKeyResult parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ReadKeyResult parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ReadKeyResult parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ReadKeyResult parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ReadKeyResult parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ReadKeyResult parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ReadKeyResult parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(ReadKeyResult prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ReadKeyResult, Builder> implements
                ReadKeyResultOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasResult() {
                return instance.hasResult();
            }
            @Override
            public int getResult() {
                return instance.getResult();
            }
            public Builder setResult(int value) {
                copyOnWrite();
                instance.setResult(value);
                return this;
            }
            public Builder clearResult() {
                copyOnWrite();
                instance.clearResult();
                return this;
            }

            @Override
            public boolean hasKey() {
                return instance.hasKey();
            }
            @Override
            public String getKey() {
                return instance.getKey();
            }
            @Override
            public ByteString
            getKeyBytes() {
                return instance.getKeyBytes();
            }
            public Builder setKey(
                    String value) {
                copyOnWrite();
                instance.setKey(value);
                return this;
            }
            public Builder clearKey() {
                copyOnWrite();
                instance.clearKey();
                return this;
            }
            public Builder setKeyBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setKeyBytes(value);
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 3: {
                    return new ReadKeyResult();
                }
                case 4: {
                    return new Builder();
                }
                case 2: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "result_",
                            "key_",
                    };
                    String info =
                            "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1006" +
                                    "\u0000\u0002\u1008\u0001";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    Parser<ReadKeyResult> parser = PARSER;
                    if (parser == null) {
                        synchronized (ReadKeyResult.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 0: {
                    return (byte) 1;
                }
                case 1: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final ReadKeyResult DEFAULT_INSTANCE;
        static {
            ReadKeyResult defaultInstance = new ReadKeyResult();
            GeneratedMessageLite.
                    registerDefaultInstance(ReadKeyResult.class, defaultInstance);
            DEFAULT_INSTANCE = defaultInstance;
        }

        public static ReadKeyResult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<ReadKeyResult> PARSER;

        public static Parser<ReadKeyResult> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
