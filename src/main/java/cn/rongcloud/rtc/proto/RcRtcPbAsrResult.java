package cn.rongcloud.rtc.proto;

import cn.rongcloud.rtc.protobuf.AbstractParser;
import cn.rongcloud.rtc.protobuf.ByteString;
import cn.rongcloud.rtc.protobuf.CodedInputStream;
import cn.rongcloud.rtc.protobuf.CodedOutputStream;
import cn.rongcloud.rtc.protobuf.Descriptors;
import cn.rongcloud.rtc.protobuf.ExtensionRegistry;
import cn.rongcloud.rtc.protobuf.ExtensionRegistryLite;
import cn.rongcloud.rtc.protobuf.GeneratedMessage;
import cn.rongcloud.rtc.protobuf.InvalidProtocolBufferException;
import cn.rongcloud.rtc.protobuf.Message;
import cn.rongcloud.rtc.protobuf.MessageOrBuilder;
import cn.rongcloud.rtc.protobuf.Parser;
import cn.rongcloud.rtc.protobuf.RepeatedFieldBuilder;
import cn.rongcloud.rtc.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RcRtcPbAsrResult {
    private static Descriptors.Descriptor internal_static_RCRTCAsrResTextMsg_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_RCRTCAsrResTextMsg_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_RCRTCAsrTextMsg_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_RCRTCAsrTextMsg_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    // Builds the file descriptor from the serialized .proto definition.
    static {
        String[] descriptorData = {"\n\u001arc_rtc_pb_asr_result.proto\"U\n\u000fRCRTCAsrTextMsg\u0012\u000b\n\u0003bms\u0018\u0001 \u0001(\r\u0012\t\n\u0001t\u0018\u0002 \u0001(\t\u0012\r\n\u0005isEnd\u0018\u0003 \u0001(\b\u0012\r\n\u0005msgId\u0018\u0004 \u0001(\t\u0012\f\n\u0004lang\u0018\u0005 \u0001(\t\"N\n\u0012RCRTCAsrResTextMsg\u0012\f\n\u0004type\u0018\u0001 \u0001(\u0005\u0012\u000b\n\u0003uid\u0018\u0002 \u0002(\t\u0012\u001d\n\u0003asr\u0018\u0003 \u0003(\u000b2\u0010.RCRTCAsrTextMsg"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                RcRtcPbAsrResult.descriptor = root;
                RcRtcPbAsrResult.internal_static_RCRTCAsrTextMsg_descriptor = (Descriptors.Descriptor) RcRtcPbAsrResult.getDescriptor().getMessageTypes().get(0);
                RcRtcPbAsrResult.internal_static_RCRTCAsrTextMsg_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(RcRtcPbAsrResult.internal_static_RCRTCAsrTextMsg_descriptor, new String[]{"Bms", "T", "IsEnd", "MsgId", "Lang"});
                RcRtcPbAsrResult.internal_static_RCRTCAsrResTextMsg_descriptor = (Descriptors.Descriptor) RcRtcPbAsrResult.getDescriptor().getMessageTypes().get(1);
                RcRtcPbAsrResult.internal_static_RCRTCAsrResTextMsg_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(RcRtcPbAsrResult.internal_static_RCRTCAsrResTextMsg_descriptor, new String[]{"Type", "Uid", "Asr"});
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    }

    private RcRtcPbAsrResult() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static final class RCRTCAsrTextMsg extends GeneratedMessage implements RCRTCAsrTextMsgOrBuilder {
        public static final int BMS_FIELD_NUMBER = 1;
        public static Parser<RCRTCAsrTextMsg> PARSER = new AbstractParser<RCRTCAsrTextMsg>() {
            public RCRTCAsrTextMsg parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new RCRTCAsrTextMsg(input, extensionRegistry);
            }
        };
        public static final int ISEND_FIELD_NUMBER = 3;
        public static final int LANG_FIELD_NUMBER = 5;
        public static final int MSGID_FIELD_NUMBER = 4;
        public static final int T_FIELD_NUMBER = 2;
        private static final RCRTCAsrTextMsg defaultInstance = new RCRTCAsrTextMsg(true);
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private int bms_;
        private boolean isEnd_;
        private Object lang_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private Object msgId_;
        private Object t_;
        private final UnknownFieldSet unknownFields;

        static {
            defaultInstance.initFields();
        }

        private RCRTCAsrTextMsg(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private RCRTCAsrTextMsg(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static RCRTCAsrTextMsg getDefaultInstance() {
            return defaultInstance;
        }

        public RCRTCAsrTextMsg getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private RCRTCAsrTextMsg(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
            UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.bitField0_ |= 1;
                            this.bms_ = input.readUInt32();
                        } else if (tag == 18) {
                            this.bitField0_ |= 2;
                            this.t_ = input.readBytes();
                        } else if (tag == 24) {
                            this.bitField0_ |= 4;
                            this.isEnd_ = input.readBool();
                        } else if (tag == 34) {
                            this.bitField0_ |= 8;
                            this.msgId_ = input.readBytes();
                        } else if (tag == 42) {
                            this.bitField0_ |= 16;
                            this.lang_ = input.readBytes();
                        } else if (!parseUnknownField(input, unknownFields2, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFields2.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFields2.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return RcRtcPbAsrResult.internal_static_RCRTCAsrTextMsg_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return RcRtcPbAsrResult.internal_static_RCRTCAsrTextMsg_fieldAccessorTable.ensureFieldAccessorsInitialized(RCRTCAsrTextMsg.class, Builder.class);
        }

        public Parser<RCRTCAsrTextMsg> getParserForType() {
            return PARSER;
        }

        public boolean hasBms() {
            return (this.bitField0_ & 1) == 1;
        }

        public int getBms() {
            return this.bms_;
        }

        public boolean hasT() {
            return (this.bitField0_ & 2) == 2;
        }

        public String getT() {
            Object ref = this.t_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.t_ = s;
            }
            return s;
        }

        public ByteString getTBytes() {
            Object ref = this.t_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.t_ = b;
            return b;
        }

        public boolean hasIsEnd() {
            return (this.bitField0_ & 4) == 4;
        }

        public boolean getIsEnd() {
            return this.isEnd_;
        }

        public boolean hasMsgId() {
            return (this.bitField0_ & 8) == 8;
        }

        public String getMsgId() {
            Object ref = this.msgId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.msgId_ = s;
            }
            return s;
        }

        public ByteString getMsgIdBytes() {
            Object ref = this.msgId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.msgId_ = b;
            return b;
        }

        public boolean hasLang() {
            return (this.bitField0_ & 16) == 16;
        }

        public String getLang() {
            Object ref = this.lang_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.lang_ = s;
            }
            return s;
        }

        public ByteString getLangBytes() {
            Object ref = this.lang_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.lang_ = b;
            return b;
        }

        private void initFields() {
            this.bms_ = 0;
            this.t_ = "";
            this.isEnd_ = false;
            this.msgId_ = "";
            this.lang_ = "";
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == -1) {
                this.memoizedIsInitialized = 1;
                return true;
            } else if (isInitialized == 1) {
                return true;
            } else {
                return false;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeUInt32(1, this.bms_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, getTBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeBool(3, this.isEnd_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeBytes(4, getMsgIdBytes());
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeBytes(5, getLangBytes());
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeUInt32Size(1, this.bms_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeBytesSize(2, getTBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                size2 += CodedOutputStream.computeBoolSize(3, this.isEnd_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size2 += CodedOutputStream.computeBytesSize(4, getMsgIdBytes());
            }
            if ((this.bitField0_ & 16) == 16) {
                size2 += CodedOutputStream.computeBytesSize(5, getLangBytes());
            }
            int size3 = size2 + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size3;
            return size3;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static RCRTCAsrTextMsg parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RCRTCAsrTextMsg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RCRTCAsrTextMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RCRTCAsrTextMsg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RCRTCAsrTextMsg parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static RCRTCAsrTextMsg parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static RCRTCAsrTextMsg parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static RCRTCAsrTextMsg parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static RCRTCAsrTextMsg parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static RCRTCAsrTextMsg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(RCRTCAsrTextMsg prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements RCRTCAsrTextMsgOrBuilder {
            private int bitField0_;
            private int bms_;
            private boolean isEnd_;
            private Object lang_ = "";
            private Object msgId_ = "";
            private Object t_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                return RcRtcPbAsrResult.internal_static_RCRTCAsrTextMsg_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return RcRtcPbAsrResult.internal_static_RCRTCAsrTextMsg_fieldAccessorTable.ensureFieldAccessorsInitialized(RCRTCAsrTextMsg.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = RCRTCAsrTextMsg.alwaysUseFieldBuilders;
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                this.bms_ = 0;
                this.bitField0_ &= -2;
                this.t_ = "";
                this.bitField0_ &= -3;
                this.isEnd_ = false;
                this.bitField0_ &= -5;
                this.msgId_ = "";
                this.bitField0_ &= -9;
                this.lang_ = "";
                this.bitField0_ &= -17;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return RcRtcPbAsrResult.internal_static_RCRTCAsrTextMsg_descriptor;
            }

            public RCRTCAsrTextMsg getDefaultInstanceForType() {
                return RCRTCAsrTextMsg.getDefaultInstance();
            }

            public RCRTCAsrTextMsg build() {
                RCRTCAsrTextMsg result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public RCRTCAsrTextMsg buildPartial() {
                RCRTCAsrTextMsg result = new RCRTCAsrTextMsg(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.bms_ = this.bms_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.t_ = this.t_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.isEnd_ = this.isEnd_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                result.msgId_ = this.msgId_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }
                result.lang_ = this.lang_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof RCRTCAsrTextMsg) {
                    return mergeFrom((RCRTCAsrTextMsg) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(RCRTCAsrTextMsg other) {
                if (other == RCRTCAsrTextMsg.getDefaultInstance()) {
                    return this;
                }
                if (other.hasBms()) {
                    setBms(other.getBms());
                }
                if (other.hasT()) {
                    this.bitField0_ |= 2;
                    this.t_ = other.t_;
                    onChanged();
                }
                if (other.hasIsEnd()) {
                    setIsEnd(other.getIsEnd());
                }
                if (other.hasMsgId()) {
                    this.bitField0_ |= 8;
                    this.msgId_ = other.msgId_;
                    onChanged();
                }
                if (other.hasLang()) {
                    this.bitField0_ |= 16;
                    this.lang_ = other.lang_;
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                RCRTCAsrTextMsg parsedMessage = null;
                try {
                    try {
                        RCRTCAsrTextMsg parsedMessage2 = RCRTCAsrTextMsg.PARSER.parsePartialFrom(input, extensionRegistry);
                        if (parsedMessage2 != null) {
                            mergeFrom(parsedMessage2);
                        }
                        return this;
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (RCRTCAsrTextMsg) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
            }

            public boolean hasBms() {
                return (this.bitField0_ & 1) == 1;
            }

            public int getBms() {
                return this.bms_;
            }

            public Builder setBms(int value) {
                this.bitField0_ |= 1;
                this.bms_ = value;
                onChanged();
                return this;
            }

            public Builder clearBms() {
                this.bitField0_ &= -2;
                this.bms_ = 0;
                onChanged();
                return this;
            }

            public boolean hasT() {
                return (this.bitField0_ & 2) == 2;
            }

            public String getT() {
                Object ref = this.t_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.t_ = s;
                return s;
            }

            public ByteString getTBytes() {
                Object ref = this.t_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.t_ = b;
                return b;
            }

            public Builder setT(String value) {
                if (value != null) {
                    this.bitField0_ |= 2;
                    this.t_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearT() {
                this.bitField0_ &= -3;
                this.t_ = RCRTCAsrTextMsg.getDefaultInstance().getT();
                onChanged();
                return this;
            }

            public Builder setTBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 2;
                    this.t_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public boolean hasIsEnd() {
                return (this.bitField0_ & 4) == 4;
            }

            public boolean getIsEnd() {
                return this.isEnd_;
            }

            public Builder setIsEnd(boolean value) {
                this.bitField0_ |= 4;
                this.isEnd_ = value;
                onChanged();
                return this;
            }

            public Builder clearIsEnd() {
                this.bitField0_ &= -5;
                this.isEnd_ = false;
                onChanged();
                return this;
            }

            public boolean hasMsgId() {
                return (this.bitField0_ & 8) == 8;
            }

            public String getMsgId() {
                Object ref = this.msgId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.msgId_ = s;
                return s;
            }

            public ByteString getMsgIdBytes() {
                Object ref = this.msgId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.msgId_ = b;
                return b;
            }

            public Builder setMsgId(String value) {
                if (value != null) {
                    this.bitField0_ |= 8;
                    this.msgId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearMsgId() {
                this.bitField0_ &= -9;
                this.msgId_ = RCRTCAsrTextMsg.getDefaultInstance().getMsgId();
                onChanged();
                return this;
            }

            public Builder setMsgIdBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 8;
                    this.msgId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public boolean hasLang() {
                return (this.bitField0_ & 16) == 16;
            }

            public String getLang() {
                Object ref = this.lang_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.lang_ = s;
                return s;
            }

            public ByteString getLangBytes() {
                Object ref = this.lang_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.lang_ = b;
                return b;
            }

            public Builder setLang(String value) {
                if (value != null) {
                    this.bitField0_ |= 16;
                    this.lang_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearLang() {
                this.bitField0_ &= -17;
                this.lang_ = RCRTCAsrTextMsg.getDefaultInstance().getLang();
                onChanged();
                return this;
            }

            public Builder setLangBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 16;
                    this.lang_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }
        }
    }

    public interface RCRTCAsrTextMsgOrBuilder extends MessageOrBuilder {
        int getBms();

        boolean getIsEnd();

        String getLang();

        ByteString getLangBytes();

        String getMsgId();

        ByteString getMsgIdBytes();

        String getT();

        ByteString getTBytes();

        boolean hasBms();

        boolean hasIsEnd();

        boolean hasLang();

        boolean hasMsgId();

        boolean hasT();
    }

    public static final class RCRTCAsrResTextMsg extends GeneratedMessage implements RCRTCAsrResTextMsgOrBuilder {
        public static final int ASR_FIELD_NUMBER = 3;
        public static Parser<RCRTCAsrResTextMsg> PARSER = new AbstractParser<RCRTCAsrResTextMsg>() {
            public RCRTCAsrResTextMsg parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new RCRTCAsrResTextMsg(input, extensionRegistry);
            }
        };
        public static final int TYPE_FIELD_NUMBER = 1;
        public static final int UID_FIELD_NUMBER = 2;
        private static final RCRTCAsrResTextMsg defaultInstance = new RCRTCAsrResTextMsg(true);
        private static final long serialVersionUID = 0;
        private List<RCRTCAsrTextMsg> asr_;
        private int bitField0_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private int type_;
        private Object uid_;
        private final UnknownFieldSet unknownFields;

        static {
            defaultInstance.initFields();
        }

        private RCRTCAsrResTextMsg(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private RCRTCAsrResTextMsg(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static RCRTCAsrResTextMsg getDefaultInstance() {
            return defaultInstance;
        }

        public RCRTCAsrResTextMsg getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private RCRTCAsrResTextMsg(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
            boolean mutable_bitField0_ = false;
            UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.bitField0_ |= 1;
                            this.type_ = input.readInt32();
                        } else if (tag == 18) {
                            this.bitField0_ |= 2;
                            this.uid_ = input.readBytes();
                        } else if (tag == 26) {
                            if (!mutable_bitField0_) {
                                this.asr_ = new ArrayList<>();
                                mutable_bitField0_ = true;
                            }
                            this.asr_.add(input.readMessage(RCRTCAsrTextMsg.PARSER, extensionRegistry));
                        } else if (!parseUnknownField(input, unknownFields2, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    if (mutable_bitField0_) {
                        this.asr_ = Collections.unmodifiableList(this.asr_);
                    }
                    this.unknownFields = unknownFields2.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            if (mutable_bitField0_) {
                this.asr_ = Collections.unmodifiableList(this.asr_);
            }
            this.unknownFields = unknownFields2.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return RcRtcPbAsrResult.internal_static_RCRTCAsrResTextMsg_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return RcRtcPbAsrResult.internal_static_RCRTCAsrResTextMsg_fieldAccessorTable.ensureFieldAccessorsInitialized(RCRTCAsrResTextMsg.class, Builder.class);
        }

        public Parser<RCRTCAsrResTextMsg> getParserForType() {
            return PARSER;
        }

        public boolean hasType() {
            return (this.bitField0_ & 1) == 1;
        }

        public int getType() {
            return this.type_;
        }

        public boolean hasUid() {
            return (this.bitField0_ & 2) == 2;
        }

        public String getUid() {
            Object ref = this.uid_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.uid_ = s;
            }
            return s;
        }

        public ByteString getUidBytes() {
            Object ref = this.uid_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.uid_ = b;
            return b;
        }

        public List<RCRTCAsrTextMsg> getAsrList() {
            return this.asr_;
        }

        public List<? extends RCRTCAsrTextMsgOrBuilder> getAsrOrBuilderList() {
            return this.asr_;
        }

        public int getAsrCount() {
            return this.asr_.size();
        }

        public RCRTCAsrTextMsg getAsr(int index) {
            return this.asr_.get(index);
        }

        public RCRTCAsrTextMsgOrBuilder getAsrOrBuilder(int index) {
            return this.asr_.get(index);
        }

        private void initFields() {
            this.type_ = 0;
            this.uid_ = "";
            this.asr_ = Collections.emptyList();
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == -1) {
                if (!hasUid()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
                this.memoizedIsInitialized = 1;
                return true;
            } else if (isInitialized == 1) {
                return true;
            } else {
                return false;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.type_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, getUidBytes());
            }
            for (int i = 0; i < this.asr_.size(); i++) {
                output.writeMessage(3, this.asr_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeInt32Size(1, this.type_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeBytesSize(2, getUidBytes());
            }
            for (int i = 0; i < this.asr_.size(); i++) {
                size2 += CodedOutputStream.computeMessageSize(3, this.asr_.get(i));
            }
            int size3 = size2 + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size3;
            return size3;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static RCRTCAsrResTextMsg parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RCRTCAsrResTextMsg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RCRTCAsrResTextMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RCRTCAsrResTextMsg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RCRTCAsrResTextMsg parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static RCRTCAsrResTextMsg parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static RCRTCAsrResTextMsg parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static RCRTCAsrResTextMsg parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static RCRTCAsrResTextMsg parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static RCRTCAsrResTextMsg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(RCRTCAsrResTextMsg prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements RCRTCAsrResTextMsgOrBuilder {
            private RepeatedFieldBuilder<RCRTCAsrTextMsg, RCRTCAsrTextMsg.Builder, RCRTCAsrTextMsgOrBuilder> asrBuilder_;
            private List<RCRTCAsrTextMsg> asr_ = Collections.emptyList();
            private int bitField0_;
            private int type_;
            private Object uid_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                return RcRtcPbAsrResult.internal_static_RCRTCAsrResTextMsg_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return RcRtcPbAsrResult.internal_static_RCRTCAsrResTextMsg_fieldAccessorTable.ensureFieldAccessorsInitialized(RCRTCAsrResTextMsg.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (RCRTCAsrResTextMsg.alwaysUseFieldBuilders) {
                    getAsrFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                this.type_ = 0;
                this.bitField0_ &= -2;
                this.uid_ = "";
                this.bitField0_ &= -3;
                RepeatedFieldBuilder<RCRTCAsrTextMsg, RCRTCAsrTextMsg.Builder, RCRTCAsrTextMsgOrBuilder> repeatedFieldBuilder = this.asrBuilder_;
                if (repeatedFieldBuilder == null) {
                    this.asr_ = Collections.emptyList();
                    this.bitField0_ &= -5;
                } else {
                    repeatedFieldBuilder.clear();
                }
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return RcRtcPbAsrResult.internal_static_RCRTCAsrResTextMsg_descriptor;
            }

            public RCRTCAsrResTextMsg getDefaultInstanceForType() {
                return RCRTCAsrResTextMsg.getDefaultInstance();
            }

            public RCRTCAsrResTextMsg build() {
                RCRTCAsrResTextMsg result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public RCRTCAsrResTextMsg buildPartial() {
                RCRTCAsrResTextMsg result = new RCRTCAsrResTextMsg(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.type_ = this.type_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.uid_ = this.uid_;
                RepeatedFieldBuilder<RCRTCAsrTextMsg, RCRTCAsrTextMsg.Builder, RCRTCAsrTextMsgOrBuilder> repeatedFieldBuilder = this.asrBuilder_;
                if (repeatedFieldBuilder == null) {
                    if ((this.bitField0_ & 4) == 4) {
                        this.asr_ = Collections.unmodifiableList(this.asr_);
                        this.bitField0_ &= -5;
                    }
                    result.asr_ = this.asr_;
                } else {
                    result.asr_ = repeatedFieldBuilder.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof RCRTCAsrResTextMsg) {
                    return mergeFrom((RCRTCAsrResTextMsg) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(RCRTCAsrResTextMsg other) {
                if (other == RCRTCAsrResTextMsg.getDefaultInstance()) {
                    return this;
                }
                if (other.hasType()) {
                    setType(other.getType());
                }
                if (other.hasUid()) {
                    this.bitField0_ |= 2;
                    this.uid_ = other.uid_;
                    onChanged();
                }
                if (this.asrBuilder_ == null) {
                    if (!other.asr_.isEmpty()) {
                        if (this.asr_.isEmpty()) {
                            this.asr_ = other.asr_;
                            this.bitField0_ &= -5;
                        } else {
                            ensureAsrIsMutable();
                            this.asr_.addAll(other.asr_);
                        }
                        onChanged();
                    }
                } else if (!other.asr_.isEmpty()) {
                    if (this.asrBuilder_.isEmpty()) {
                        this.asrBuilder_.dispose();
                        this.asrBuilder_ = null;
                        this.asr_ = other.asr_;
                        this.bitField0_ &= -5;
                        RepeatedFieldBuilder<RCRTCAsrTextMsg, RCRTCAsrTextMsg.Builder, RCRTCAsrTextMsgOrBuilder> repeatedFieldBuilder = null;
                        if (RCRTCAsrResTextMsg.alwaysUseFieldBuilders) {
                            repeatedFieldBuilder = getAsrFieldBuilder();
                        }
                        this.asrBuilder_ = repeatedFieldBuilder;
                    } else {
                        this.asrBuilder_.addAllMessages(other.asr_);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                if (!hasUid()) {
                    return false;
                }
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                RCRTCAsrResTextMsg parsedMessage = null;
                try {
                    try {
                        RCRTCAsrResTextMsg parsedMessage2 = RCRTCAsrResTextMsg.PARSER.parsePartialFrom(input, extensionRegistry);
                        if (parsedMessage2 != null) {
                            mergeFrom(parsedMessage2);
                        }
                        return this;
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (RCRTCAsrResTextMsg) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
            }

            public boolean hasType() {
                return (this.bitField0_ & 1) == 1;
            }

            public int getType() {
                return this.type_;
            }

            public Builder setType(int value) {
                this.bitField0_ |= 1;
                this.type_ = value;
                onChanged();
                return this;
            }

            public Builder clearType() {
                this.bitField0_ &= -2;
                this.type_ = 0;
                onChanged();
                return this;
            }

            public boolean hasUid() {
                return (this.bitField0_ & 2) == 2;
            }

            public String getUid() {
                Object ref = this.uid_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.uid_ = s;
                return s;
            }

            public ByteString getUidBytes() {
                Object ref = this.uid_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.uid_ = b;
                return b;
            }

            public Builder setUid(String value) {
                if (value != null) {
                    this.bitField0_ |= 2;
                    this.uid_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearUid() {
                this.bitField0_ &= -3;
                this.uid_ = RCRTCAsrResTextMsg.getDefaultInstance().getUid();
                onChanged();
                return this;
            }

            public Builder setUidBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 2;
                    this.uid_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            private void ensureAsrIsMutable() {
                if ((this.bitField0_ & 4) != 4) {
                    this.asr_ = new ArrayList<>(this.asr_);
                    this.bitField0_ |= 4;
                }
            }

            public List<RCRTCAsrTextMsg> getAsrList() {
                RepeatedFieldBuilder<RCRTCAsrTextMsg, RCRTCAsrTextMsg.Builder, RCRTCAsrTextMsgOrBuilder> repeatedFieldBuilder = this.asrBuilder_;
                if (repeatedFieldBuilder == null) {
                    return Collections.unmodifiableList(this.asr_);
                }
                return repeatedFieldBuilder.getMessageList();
            }

            public int getAsrCount() {
                RepeatedFieldBuilder<RCRTCAsrTextMsg, RCRTCAsrTextMsg.Builder, RCRTCAsrTextMsgOrBuilder> repeatedFieldBuilder = this.asrBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.asr_.size();
                }
                return repeatedFieldBuilder.getCount();
            }

            public RCRTCAsrTextMsg getAsr(int index) {
                RepeatedFieldBuilder<RCRTCAsrTextMsg, RCRTCAsrTextMsg.Builder, RCRTCAsrTextMsgOrBuilder> repeatedFieldBuilder = this.asrBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.asr_.get(index);
                }
                return repeatedFieldBuilder.getMessage(index);
            }

            public Builder setAsr(int index, RCRTCAsrTextMsg value) {
                RepeatedFieldBuilder<RCRTCAsrTextMsg, RCRTCAsrTextMsg.Builder, RCRTCAsrTextMsgOrBuilder> repeatedFieldBuilder = this.asrBuilder_;
                if (repeatedFieldBuilder == null) {
                    if (value != null) {
                        ensureAsrIsMutable();
                        this.asr_.set(index, value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilder.setMessage(index, value);
                }
                return this;
            }

            public Builder setAsr(int index, RCRTCAsrTextMsg.Builder builderForValue) {
                RepeatedFieldBuilder<RCRTCAsrTextMsg, RCRTCAsrTextMsg.Builder, RCRTCAsrTextMsgOrBuilder> repeatedFieldBuilder = this.asrBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureAsrIsMutable();
                    this.asr_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAsr(RCRTCAsrTextMsg value) {
                RepeatedFieldBuilder<RCRTCAsrTextMsg, RCRTCAsrTextMsg.Builder, RCRTCAsrTextMsgOrBuilder> repeatedFieldBuilder = this.asrBuilder_;
                if (repeatedFieldBuilder == null) {
                    if (value != null) {
                        ensureAsrIsMutable();
                        this.asr_.add(value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilder.addMessage(value);
                }
                return this;
            }

            public Builder addAsr(int index, RCRTCAsrTextMsg value) {
                RepeatedFieldBuilder<RCRTCAsrTextMsg, RCRTCAsrTextMsg.Builder, RCRTCAsrTextMsgOrBuilder> repeatedFieldBuilder = this.asrBuilder_;
                if (repeatedFieldBuilder == null) {
                    if (value != null) {
                        ensureAsrIsMutable();
                        this.asr_.add(index, value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilder.addMessage(index, value);
                }
                return this;
            }

            public Builder addAsr(RCRTCAsrTextMsg.Builder builderForValue) {
                RepeatedFieldBuilder<RCRTCAsrTextMsg, RCRTCAsrTextMsg.Builder, RCRTCAsrTextMsgOrBuilder> repeatedFieldBuilder = this.asrBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureAsrIsMutable();
                    this.asr_.add(builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addAsr(int index, RCRTCAsrTextMsg.Builder builderForValue) {
                RepeatedFieldBuilder<RCRTCAsrTextMsg, RCRTCAsrTextMsg.Builder, RCRTCAsrTextMsgOrBuilder> repeatedFieldBuilder = this.asrBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureAsrIsMutable();
                    this.asr_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllAsr(Iterable<? extends RCRTCAsrTextMsg> values) {
                RepeatedFieldBuilder<RCRTCAsrTextMsg, RCRTCAsrTextMsg.Builder, RCRTCAsrTextMsgOrBuilder> repeatedFieldBuilder = this.asrBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureAsrIsMutable();
                    GeneratedMessage.Builder.addAll(values, this.asr_);
                    onChanged();
                } else {
                    repeatedFieldBuilder.addAllMessages(values);
                }
                return this;
            }

            public Builder clearAsr() {
                RepeatedFieldBuilder<RCRTCAsrTextMsg, RCRTCAsrTextMsg.Builder, RCRTCAsrTextMsgOrBuilder> repeatedFieldBuilder = this.asrBuilder_;
                if (repeatedFieldBuilder == null) {
                    this.asr_ = Collections.emptyList();
                    this.bitField0_ &= -5;
                    onChanged();
                } else {
                    repeatedFieldBuilder.clear();
                }
                return this;
            }

            public Builder removeAsr(int index) {
                RepeatedFieldBuilder<RCRTCAsrTextMsg, RCRTCAsrTextMsg.Builder, RCRTCAsrTextMsgOrBuilder> repeatedFieldBuilder = this.asrBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureAsrIsMutable();
                    this.asr_.remove(index);
                    onChanged();
                } else {
                    repeatedFieldBuilder.remove(index);
                }
                return this;
            }

            public RCRTCAsrTextMsg.Builder getAsrBuilder(int index) {
                return (RCRTCAsrTextMsg.Builder) getAsrFieldBuilder().getBuilder(index);
            }

            public RCRTCAsrTextMsgOrBuilder getAsrOrBuilder(int index) {
                RepeatedFieldBuilder<RCRTCAsrTextMsg, RCRTCAsrTextMsg.Builder, RCRTCAsrTextMsgOrBuilder> repeatedFieldBuilder = this.asrBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.asr_.get(index);
                }
                return repeatedFieldBuilder.getMessageOrBuilder(index);
            }

            public List<? extends RCRTCAsrTextMsgOrBuilder> getAsrOrBuilderList() {
                RepeatedFieldBuilder<RCRTCAsrTextMsg, RCRTCAsrTextMsg.Builder, RCRTCAsrTextMsgOrBuilder> repeatedFieldBuilder = this.asrBuilder_;
                if (repeatedFieldBuilder != null) {
                    return repeatedFieldBuilder.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.asr_);
            }

            public RCRTCAsrTextMsg.Builder addAsrBuilder() {
                return (RCRTCAsrTextMsg.Builder) getAsrFieldBuilder().addBuilder(RCRTCAsrTextMsg.getDefaultInstance());
            }

            public RCRTCAsrTextMsg.Builder addAsrBuilder(int index) {
                return (RCRTCAsrTextMsg.Builder) getAsrFieldBuilder().addBuilder(index, RCRTCAsrTextMsg.getDefaultInstance());
            }

            public List<RCRTCAsrTextMsg.Builder> getAsrBuilderList() {
                return getAsrFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<RCRTCAsrTextMsg, RCRTCAsrTextMsg.Builder, RCRTCAsrTextMsgOrBuilder> getAsrFieldBuilder() {
                if (this.asrBuilder_ == null) {
                    this.asrBuilder_ = new RepeatedFieldBuilder<>(this.asr_, (this.bitField0_ & 4) == 4, getParentForChildren(), isClean());
                    this.asr_ = null;
                }
                return this.asrBuilder_;
            }
        }
    }

    public interface RCRTCAsrResTextMsgOrBuilder extends MessageOrBuilder {
        RCRTCAsrTextMsg getAsr(int i);

        int getAsrCount();

        List<RCRTCAsrTextMsg> getAsrList();

        RCRTCAsrTextMsgOrBuilder getAsrOrBuilder(int i);

        List<? extends RCRTCAsrTextMsgOrBuilder> getAsrOrBuilderList();

        int getType();

        String getUid();

        ByteString getUidBytes();

        boolean hasType();

        boolean hasUid();
    }
}
