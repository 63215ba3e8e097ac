package app.telemetry;

import android.content.Context;

import app.tcf.ConcatHelper2;
import app.tcf.ConcatHelper4;

import java.io.File;

import sh.FileStorageUtil;

import xt.k0_2;

/**
 * Holds the on-disk locations for telemetry files under the app's private files directory.
 */
public final class TelemetryPaths {
  @if1.l_2 public final String telemetryDir;
  @if1.l_2 public final String reportDir;
  @if1.l_2 public final FileStorageUtil fileStorageUtil;

  public TelemetryPaths(
      @if1.l_2 Context applicationContext,
      @if1.l_2 FileStorageUtil fileStorageUtil) {
    k0_2.p(applicationContext, "applicationContext");
    k0_2.p(fileStorageUtil, "fileStorageUtil");
    this.fileStorageUtil = fileStorageUtil;

    // For example, a files dir of /data/x/files gives /data/x/files/cs/telemetry, and the report
    // dir is /data/x/files/cs/telemetry/report.
    this.telemetryDir = ConcatHelper4.concat(applicationContext.getFilesDir().getAbsolutePath(), File.separator, "cs", File.separator, "telemetry");
    this.reportDir = ConcatHelper2.concat(this.telemetryDir, File.separator, "report");
  }
}
