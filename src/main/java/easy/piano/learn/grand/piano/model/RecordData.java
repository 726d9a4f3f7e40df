/*
 * Holds one recording's file name, path, file list string, date-time text, recording time,
 * RecordSource and numeric id exactly as passed in. It compares, hashes and prints all seven
 * fields. Every field is final, so a RecordData keeps the same field values for its whole life.
 */
package easy.piano.learn.grand.piano.model;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import record.RecordSource;

public final class RecordData {

    private final String fileName;
    private final String filePath;
    private final String fileList;
    private final String dateTime;
    private final String recordTime;
    /**
     * Compared by reference in equals, not with equals(). Two RecordData therefore match only when
     * they share the same RecordSource instance.
     */
    private final RecordSource recordType;
    private final int id;

    /**
     * Only recordTime and recordType pass through Intrinsics.checkNotNullParameter; the other strings go in unchecked.
     */
    public RecordData(String fileName, String filePath, String fileList, String dateTime, String recordTime, RecordSource recordType, int id) {
        // Both checks run before any field is assigned, so a null here throws without storing
        // anything.
        Intrinsics.checkNotNullParameter(recordTime, "recordTime");
        Intrinsics.checkNotNullParameter(recordType, "recordType");
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileList = fileList;
        this.dateTime = dateTime;
        this.recordTime = recordTime;
        this.recordType = recordType;
        this.id = id;
    }

    public final String getDateTime() {
        return this.dateTime;
    }

    public final String getFileList() {
        return this.fileList;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final String getFilePath() {
        return this.filePath;
    }

    public final int getId() {
        return this.id;
    }

    public final String getRecordTime() {
        return this.recordTime;
    }

    public final RecordSource getRecordType() {
        return this.recordType;
    }

    @Override
    public final int hashCode() {
        // fileName.hashCode() is called directly, so hashing needs a non-null fileName. The other
        // strings may be null. The result is then combined with recordType and finally id,
        // multiplying by 31 at each step.
        int result = fileName.hashCode();
        result = result * 31 + Objects.hashCode(filePath);
        result = result * 31 + Objects.hashCode(fileList);
        result = result * 31 + Objects.hashCode(dateTime);
        result = result * 31 + Objects.hashCode(recordTime);
        // recordType cannot be null here, because the constructor rejects a null one.
        result = result * 31 + this.recordType.hashCode();
        // id is added last with no multiplier after it. Two records that differ only in id get
        // hashes that differ by the id difference; for example, ids 3 and 5 give hashes 2 apart.
        return result * 31 + Integer.hashCode(this.id);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RecordData)) return false;

        RecordData recordData = (RecordData) other;
        // areEqual counts two null strings as equal, so records with null path, list or date can
        // still compare equal.
        if (!Intrinsics.areEqual(fileName, recordData.fileName)) return false;
        if (!Intrinsics.areEqual(filePath, recordData.filePath)) return false;
        if (!Intrinsics.areEqual(fileList, recordData.fileList)) return false;
        if (!Intrinsics.areEqual(dateTime, recordData.dateTime)) return false;
        if (!Intrinsics.areEqual(recordTime, recordData.recordTime)) return false;
        if (this.recordType != recordData.recordType) return false;
        return this.id == recordData.id;
    }

    @Override
    public final String toString() {
        // Null strings print as "null" through string concatenation.
        return "RecordData(fileName=" + fileName + ", filePath=" + filePath + ", fileList=" + fileList + ", dateTime=" + dateTime + ", recordTime=" + recordTime + ", recordType=" + recordType + ", id=" + id + ")";
    }
}
