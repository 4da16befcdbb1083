package backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.syvara.yh.runtang.bean.Row;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import retrofit2.HttpException;

/** J22 contract PDF, J28 version answer, J31 upload from H5 and the file served back. */
public class FilesJobTest extends BackendJobTest {

  @Test
  public void anUploadedFileIsServedBack() throws Exception {
    login("13800000001");
    File photo = File.createTempFile("photo", ".jpg");
    Files.write(photo.toPath(), "not really a jpeg".getBytes(StandardCharsets.UTF_8));
    List<String> paths = new ArrayList<>(List.of(photo.getPath()));
    Row row = api.uploadFiles(paths, "image").blockingFirst().getData().getRows().get(0);
    assertEquals(photo.getName(), row.getName());
    File back = api.download(row.getSourceUrl()).blockingFirst().getData();
    assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(back.toPath()));
  }

  @Test
  public void theContractPdfDownloadsForItsOwner() throws Exception {
    login("13800000001");
    String url = auth.getContractList(1).blockingFirst().getData().get(0).getDownUrl();
    File pdf = api.downloadPdf(url).blockingFirst().getData();
    assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.US_ASCII).startsWith("%PDF"));
    login("13800000002");
    try {
      api.downloadPdf(url).blockingFirst();
      fail("another user's contract was served");
    } catch (HttpException e) {
      assertEquals(404, e.code());
    }
  }

  @Test
  public void theVersionAnswerCarriesItsData() {
    assertEquals("1.3.0", api.getVersion().blockingFirst().getData().getData().getVersionName());
  }
}
