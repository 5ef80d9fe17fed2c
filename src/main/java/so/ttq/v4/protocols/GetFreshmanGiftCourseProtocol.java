/*
 * POST request with method getFreshmanGiftCourse and the given course_id as its only other
 * argument.
 */
package so.ttq.v4.protocols;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 通知给予账号相关的课程
 */
public class GetFreshmanGiftCourseProtocol extends AppHttpPrivatePostProtocol {
 private final long course_id;
  public GetFreshmanGiftCourseProtocol( long course_id) {
    this.course_id = course_id;
  }

  @Override
  protected void editArguments(List<ArgumentsFatory.TextArguments> tArgs, List<ArgumentsFatory.StreamArguments> sArgs) {
    tArgs.add(ArgumentsFatory.create("method","getFreshmanGiftCourse"));
    tArgs.add(ArgumentsFatory.create("course_id", course_id));
  }
}
